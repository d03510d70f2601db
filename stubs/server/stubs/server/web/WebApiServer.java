// Stand-in for the app's web API (weekly bulletin, measurement stats, reservoir photos): a JDK HTTP
// server on 127.0.0.1:8787 under /api/ that computes every answer from the CSV data set in
// stubs/data/web, read from the class path root.
package stubs.server.web;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * GET /api/boletin: the latest week's bulletin. GET /api/stats/{pantano|comunidad|demarcacion}/{id}
 * and /api/stats/nacional: the element's weekly history, yearly figures and 5-year weekly means.
 * GET /api/fotos/{id}.png: a solid PNG. Anything else is 404.
 */
public final class WebApiServer {
    public static final int PORT = 8787;
    /** The date formats of the app's two converters (api.ApiFactory): bulletin and stats. */
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * System properties, which every class loader of this JVM sees (each Robolectric sandbox loads
     * this class anew): whether this JVM serves the port, and the test's bulletin answer.
     */
    private static final String SERVING = "stubs.server.web.serving";
    private static final String BOLETIN = "stubs.server.web.boletin";

    private final Map<Integer, String> demarcaciones = names("demarcaciones.csv");
    private final Map<Integer, String> comunidades = names("comunidades.csv");
    /** id;nombre;demarcacion;comunidad;capacidad_agua;capacidad_energia;observaciones (header removed) */
    private final List<String[]> pantanos = csv("pantanos.csv");
    /** Per reservoir id and week: {agua, capacidad agua, energia, capacidad energia}. */
    private final Map<Integer, TreeMap<LocalDate, double[]>> series = new HashMap<>();
    private final LocalDate latest;

    /**
     * Starts the server once per JVM. If the port is already bound, another test JVM serves the
     * same data, and that one is used; the next call tries to bind again.
     */
    public static synchronized void start() throws IOException {
        if (Boolean.getBoolean(SERVING)) {
            return;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/api/", new WebApiServer()::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty(SERVING, "true");
        } catch (BindException e) {
            // served by another JVM
        }
    }

    /**
     * For a test: the bulletin answers with this HTTP status instead of being computed; 200 sends
     * the week with no element, 0 computes it again. Fails unless this JVM serves the port, as
     * only then does the answer reach the app.
     */
    public static void answerBoletin(int status) {
        if (!Boolean.getBoolean(SERVING)) {
            throw new IllegalStateException("port " + PORT + " is served by another JVM");
        }
        System.setProperty(BOLETIN, String.valueOf(status));
    }

    private WebApiServer() {
        pantanos.remove(0);
        List<String[]> rows = csv("mediciones.csv");
        List<String> header = Arrays.asList(rows.remove(0));
        for (String[] pantano : pantanos) {
            int agua = header.indexOf(pantano[0]);
            int energia = header.indexOf("E" + pantano[0]);
            if (agua < 0) {
                continue;
            }
            TreeMap<LocalDate, double[]> weeks = new TreeMap<>();
            for (String[] row : rows) {
                if (!row[agua].isEmpty()) {
                    weeks.put(LocalDate.parse(row[0]), new double[]{number(row[agua]), number(pantano[4]),
                            energia < 0 ? 0 : number(row[energia]), number(pantano[5])});
                }
            }
            series.put(Integer.parseInt(pantano[0]), weeks);
        }
        latest = series.values().stream().map(TreeMap::lastKey).max(LocalDate::compareTo).get();
    }

    private static List<String[]> csv(String name) {
        try (InputStream in = WebApiServer.class.getResourceAsStream("/web/" + name)) {
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .map(line -> line.split(";", -1)).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Map<Integer, String> names(String file) {
        Map<Integer, String> names = new LinkedHashMap<>();
        csv(file).stream().skip(1).forEach(row -> names.put(Integer.parseInt(row[0]), row[1]));
        return names;
    }

    private static double number(String text) {
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double percent(double part, double whole) {
        return whole > 0 ? round(part * 100 / whole) : 0;
    }

    /** Week of the year, counted from 1 January: days 1-7 are week 1, days 365-366 week 53. */
    private static int semana(LocalDate date) {
        return (date.getDayOfYear() - 1) / 7 + 1;
    }

    /** The sum of the weekly series of the reservoirs that match. */
    private TreeMap<LocalDate, double[]> sum(Predicate<String[]> member) {
        TreeMap<LocalDate, double[]> total = new TreeMap<>();
        for (String[] pantano : pantanos) {
            if (member.test(pantano)) {
                series.getOrDefault(Integer.parseInt(pantano[0]), new TreeMap<>()).forEach((date, v) -> {
                    double[] t = total.computeIfAbsent(date, d -> new double[4]);
                    for (int i = 0; i < 4; i++) {
                        t[i] += v[i];
                    }
                });
            }
        }
        return total;
    }

    private TreeMap<LocalDate, double[]> series(String kind, int id) {
        switch (kind) {
            case "pantano":
                return series.get(id);
            case "comunidad":
                return sum(p -> Integer.parseInt(p[3]) == id);
            case "demarcacion":
                return sum(p -> Integer.parseInt(p[2]) == id);
            case "nacional":
                return sum(p -> true);
            default:
                return null;
        }
    }

    /**
     * The measurement of a week, with the differences to the week before and to 52 weeks before;
     * null when the series has no value that week.
     */
    private static Map<String, Object> medicion(TreeMap<LocalDate, double[]> weeks, LocalDate date, DateTimeFormatter format) {
        double[] v = weeks == null ? null : weeks.get(date);
        if (v == null) {
            return null;
        }
        double[] week = weeks.get(date.minusWeeks(1));
        double[] year = weeks.get(date.minusWeeks(52));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fecha", format.format(date.atStartOfDay()));
        m.put("semana", semana(date));
        m.put("capacidadAgua", round(v[1]));
        m.put("actualAgua", round(v[0]));
        m.put("porcentajeAgua", percent(v[0], v[1]));
        m.put("diferenciaAgua", week == null ? 0 : round(v[0] - week[0]));
        m.put("variacionSemanalPorcentaje", week == null ? 0 : percent(v[0] - week[0], v[1]));
        if (year != null) {
            m.put("diferenciaAguaAnual", round(v[0] - year[0]));
            m.put("diferenciaAguaPorcentajeAnual", percent(v[0] - year[0], v[1]));
        }
        if (v[3] > 0) {
            m.put("capacidadEnergia", round(v[3]));
            m.put("actualEnergia", round(v[2]));
            m.put("porcentajeEnergia", percent(v[2], v[3]));
            if (week != null) {
                m.put("diferenciaEnergiaSemanal", round(v[2] - week[2]));
                m.put("diferenciaEnergiaPorcentajeSemanal", percent(v[2] - week[2], v[3]));
            }
            if (year != null) {
                m.put("diferenciaEnergiaAnual", round(v[2] - year[2]));
                m.put("diferenciaEnergiaPorcentajeAnual", percent(v[2] - year[2], v[3]));
            }
        }
        return m;
    }

    private Map<String, Object> element(int id, String nombre, TreeMap<LocalDate, double[]> weeks) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("nombre", nombre);
        e.put("medicion", medicion(weeks, latest, API_DATE));
        return e;
    }

    private Map<String, Object> boletin() {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("fecha", API_DATE.format(latest));
        b.put("semana", semana(latest));
        b.put("medicionNacional", medicion(series("nacional", 0), latest, API_DATE));
        b.put("comunidades", comunidades.entrySet().stream()
                .map(c -> element(c.getKey(), c.getValue(), series("comunidad", c.getKey()))).collect(Collectors.toList()));
        List<Object> list = new ArrayList<>();
        demarcaciones.forEach((id, nombre) -> {
            Map<String, Object> demarcacion = element(id, nombre, series("demarcacion", id));
            List<Object> embalses = new ArrayList<>();
            for (String[] p : pantanos) {
                if (Integer.parseInt(p[2]) == id) {
                    Map<String, Object> pantano = element(Integer.parseInt(p[0]), p[1], series.get(Integer.parseInt(p[0])));
                    pantano.put("comunidadId", Integer.parseInt(p[3]));
                    pantano.put("observaciones", p[6].isEmpty() ? null : p[6]);
                    embalses.add(pantano);
                }
            }
            demarcacion.put("pantanos", embalses);
            list.add(demarcacion);
        });
        b.put("demarcaciones", list);
        return b;
    }

    /**
     * Every weekly measurement; per year the min, max and mean stored, the capacity at the year's
     * last week and the mean as a fraction of it; per week of the year the mean stored over the
     * five years before the latest one.
     */
    private static Map<String, Object> stats(TreeMap<LocalDate, double[]> weeks) {
        List<Object> mediciones = weeks.keySet().stream().map(d -> medicion(weeks, d, ISO_DATE)).collect(Collectors.toList());
        Map<Integer, DoubleSummaryStatistics> years = weeks.entrySet().stream().collect(Collectors.groupingBy(
                e -> e.getKey().getYear(), TreeMap::new, Collectors.summarizingDouble(e -> e.getValue()[0])));
        List<Object> anuales = new ArrayList<>();
        years.forEach((year, agua) -> {
            double capacidad = weeks.floorEntry(LocalDate.of(year, 12, 31)).getValue()[1];
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("year", year);
            a.put("media", round(agua.getAverage()));
            a.put("capacidad", round(capacidad));
            a.put("percentage", Math.round(agua.getAverage() / capacidad * 10000) / 10000.0);
            a.put("minAlmacenado", round(agua.getMin()));
            a.put("maxAlmacenado", round(agua.getMax()));
            anuales.add(a);
        });
        int last = weeks.lastKey().getYear();
        Map<Integer, Double> means = weeks.entrySet().stream()
                .filter(e -> e.getKey().getYear() >= last - 5 && e.getKey().getYear() < last)
                .collect(Collectors.groupingBy(e -> semana(e.getKey()), TreeMap::new, Collectors.averagingDouble(e -> e.getValue()[0])));
        List<Object> medias = new ArrayList<>();
        means.forEach((semana, media) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("media", round(media));
            m.put("semana", semana);
            medias.add(m);
        });
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("mediciones", mediciones);
        s.put("anuales", anuales);
        s.put("mediasSemanales5Years", medias);
        return s;
    }

    /** A small solid image, its colour taken from the id. */
    private static byte[] png(int id) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((id % 12) / 12f, 0.5f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        int status = Integer.getInteger(BOLETIN, 0);
        try {
            if (path.length == 1 && path[0].equals("boletin") && status <= 200) {
                Map<String, Object> boletin = boletin();
                if (status == 200) {
                    boletin.put("comunidades", new ArrayList<>());
                    boletin.put("demarcaciones", new ArrayList<>());
                }
                body = new Gson().toJson(boletin).getBytes(StandardCharsets.UTF_8);
            } else if (path[0].equals("stats") && path.length > 1) {
                TreeMap<LocalDate, double[]> weeks = series(path[1], path.length > 2 ? Integer.parseInt(path[2]) : 0);
                if (weeks != null && !weeks.isEmpty()) {
                    body = new Gson().toJson(stats(weeks)).getBytes(StandardCharsets.UTF_8);
                }
            } else if (path[0].equals("fotos") && path.length == 2 && path[1].endsWith(".png")) {
                body = png(Integer.parseInt(path[1].substring(0, path[1].length() - 4)));
                type = "image/png";
            }
        } catch (NumberFormatException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(path[0].equals("boletin") && status > 200 ? status : 404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the Google Sheets API v4 (sheets.googleapis.com): an HTTP server on 127.0.0.1 that
// keeps spreadsheets in memory, creates them (POST /v4/spreadsheets) and applies batchUpdate
// requests (updateSheetProperties, addSheet, appendDimension, updateCells) to them.
package stubs.server.sheets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class SheetsServer {

    private static final Pattern BATCH_UPDATE = Pattern.compile("/v4/spreadsheets/([^/:]+):batchUpdate");

    private final HttpServer server;
    /** Spreadsheets by id, in creation order, shaped as the API returns them with their grid data. */
    private final Map<String, JsonObject> spreadsheets = new LinkedHashMap<>();
    private int failNextWith;

    /** Starts on an ephemeral port of 127.0.0.1. */
    public SheetsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v4/spreadsheets", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The next request is answered with this error status (e.g. 503) and changes nothing. */
    public synchronized void failNext(int status) {
        failNextWith = status;
    }

    /**
     * Copies of the stored spreadsheets by id: properties.title, sheets[].properties (sheetId,
     * title, index, gridProperties) and sheets[].data[0].rowData[r].values[c] (the cells as sent).
     */
    public synchronized Map<String, JsonObject> getSpreadsheets() {
        Map<String, JsonObject> copy = new LinkedHashMap<>();
        spreadsheets.forEach((id, s) -> copy.put(id, s.deepCopy()));
        return copy;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            if (failNextWith != 0) {
                status = failNextWith;
                failNextWith = 0;
                throw new ApiError(status, "The service is currently unavailable.");
            }
            // No Authorization header is read; the API answers a request without a valid OAuth
            // token with 401.
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            JsonObject body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String path = exchange.getRequestURI().getPath();
            Matcher batch = BATCH_UPDATE.matcher(path);
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiError(404, "Not found: " + exchange.getRequestMethod() + " " + path);
            } else if (path.equals("/v4/spreadsheets")) {
                answer = create(body);
            } else if (batch.matches()) {
                answer = batchUpdate(batch.group(1), body);
            } else {
                throw new ApiError(404, "Not found: " + path);
            }
        } catch (ApiError e) {
            status = e.code;
            // The error holds only code and message; the API also sends a status name such as
            // INVALID_ARGUMENT or UNAVAILABLE.
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            answer = new JsonObject();
            answer.add("error", error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A new spreadsheet with the given title and one empty sheet, id 0. */
    private JsonObject create(JsonObject body) {
        String id = "sheet" + (spreadsheets.size() + 1);
        JsonObject spreadsheet = new JsonObject();
        spreadsheet.addProperty("spreadsheetId", id);
        // Properties are kept as sent; the API also fills in defaults such as locale and timeZone.
        spreadsheet.add("properties", body.has("properties") ? body.getAsJsonObject("properties") : new JsonObject());
        spreadsheet.add("sheets", new JsonArray());
        spreadsheet.addProperty("spreadsheetUrl", "http://127.0.0.1:" + getPort() + "/d/" + id);
        // Sheets listed in the request body are ignored and this one default sheet is always made;
        // the API creates the sheets the body lists.
        JsonObject first = new JsonObject();
        first.addProperty("sheetId", 0);
        first.addProperty("title", "Sheet1");
        addSheet(spreadsheet, first);
        spreadsheets.put(id, spreadsheet);
        return spreadsheet.deepCopy();
    }

    /** Applies all requests, or none when one fails. */
    private JsonObject batchUpdate(String id, JsonObject body) {
        if (!spreadsheets.containsKey(id)) {
            throw new ApiError(404, "Requested entity was not found.");
        }
        JsonObject spreadsheet = spreadsheets.get(id).deepCopy();
        JsonArray replies = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("requests")) {
            JsonObject request = element.getAsJsonObject();
            JsonObject reply = new JsonObject();
            if (request.has("updateSheetProperties")) {
                updateSheetProperties(spreadsheet, request.getAsJsonObject("updateSheetProperties"));
            } else if (request.has("addSheet")) {
                JsonObject properties = new JsonObject();
                properties.add("properties", addSheet(spreadsheet,
                        request.getAsJsonObject("addSheet").getAsJsonObject("properties")).get("properties"));
                reply.add("addSheet", properties);
            } else if (request.has("appendDimension")) {
                appendDimension(spreadsheet, request.getAsJsonObject("appendDimension"));
            } else if (request.has("updateCells")) {
                updateCells(spreadsheet, request.getAsJsonObject("updateCells"));
            } else {
                throw new ApiError(400, "Unsupported request: " + request.keySet());
            }
            replies.add(reply);
        }
        spreadsheets.put(id, spreadsheet);
        JsonObject answer = new JsonObject();
        answer.addProperty("spreadsheetId", id);
        answer.add("replies", replies);
        return answer;
    }

    /** Adds a sheet of 1000 rows by 26 columns, as the API does, after the existing ones. */
    private JsonObject addSheet(JsonObject spreadsheet, JsonObject properties) {
        JsonArray sheets = spreadsheet.getAsJsonArray("sheets");
        for (JsonElement other : sheets) {
            JsonObject p = other.getAsJsonObject().getAsJsonObject("properties");
            if (p.get("sheetId").equals(properties.get("sheetId")) || p.get("title").equals(properties.get("title"))) {
                throw new ApiError(400, "A sheet with the id " + properties.get("sheetId") + " or the name "
                        + properties.get("title") + " already exists.");
            }
        }
        JsonObject grid = new JsonObject();
        grid.addProperty("rowCount", 1000);
        grid.addProperty("columnCount", 26);
        // Id and title are taken as sent; the API makes up a sheet id, and a title, when the
        // request leaves them out.
        JsonObject sheetProperties = properties.deepCopy();
        // The sheet always goes last and a requested index is overwritten; the API inserts it at
        // that index.
        sheetProperties.addProperty("index", sheets.size());
        // A requested gridProperties is replaced by the fixed 1000 x 26 grid; the API keeps a
        // requested size.
        sheetProperties.add("gridProperties", grid);
        JsonObject data = new JsonObject();
        data.add("rowData", new JsonArray());
        JsonObject sheet = new JsonObject();
        sheet.add("properties", sheetProperties);
        sheet.add("data", new JsonArray());
        sheet.getAsJsonArray("data").add(data);
        sheets.add(sheet);
        return sheet;
    }

    private JsonObject sheet(JsonObject spreadsheet, int sheetId) {
        for (JsonElement sheet : spreadsheet.getAsJsonArray("sheets")) {
            if (sheet.getAsJsonObject().getAsJsonObject("properties").get("sheetId").getAsInt() == sheetId) {
                return sheet.getAsJsonObject();
            }
        }
        throw new ApiError(400, "No grid with id: " + sheetId);
    }

    /** Copies the fields the mask names; a named field missing from the request is cleared. */
    private static void copyFields(JsonObject from, JsonObject to, String fields) {
        // Only top-level names are understood; a nested path such as gridProperties.frozenRowCount
        // or the * wildcard, which the API accepts, is taken as one literal key.
        for (String field : fields.split(",")) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            } else {
                to.remove(field);
            }
        }
    }

    private void updateSheetProperties(JsonObject spreadsheet, JsonObject request) {
        JsonObject properties = request.getAsJsonObject("properties");
        copyFields(properties, sheet(spreadsheet, number(properties, "sheetId")).getAsJsonObject("properties"),
                request.get("fields").getAsString());
    }

    private void appendDimension(JsonObject spreadsheet, JsonObject request) {
        JsonObject grid = sheet(spreadsheet, number(request, "sheetId"))
                .getAsJsonObject("properties").getAsJsonObject("gridProperties");
        String count = "ROWS".equals(request.get("dimension").getAsString()) ? "rowCount" : "columnCount";
        grid.addProperty(count, grid.get(count).getAsInt() + number(request, "length"));
    }

    /** Writes the rows from the start cell on; cells outside the grid are refused. */
    private void updateCells(JsonObject spreadsheet, JsonObject request) {
        // Only the start form is read; the API also accepts a range in its place.
        JsonObject start = request.getAsJsonObject("start");
        JsonObject sheet = sheet(spreadsheet, number(start, "sheetId"));
        JsonObject grid = sheet.getAsJsonObject("properties").getAsJsonObject("gridProperties");
        JsonArray rowData = sheet.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("rowData");
        JsonArray rows = request.getAsJsonArray("rows");
        int firstRow = number(start, "rowIndex");
        int firstColumn = number(start, "columnIndex");
        for (int r = 0; r < rows.size(); r++) {
            JsonArray values = rows.get(r).getAsJsonObject().getAsJsonArray("values");
            if (firstRow + r >= number(grid, "rowCount") || firstColumn + values.size() > number(grid, "columnCount")) {
                throw new ApiError(400, "Range (" + (firstRow + r) + ", " + (firstColumn + values.size())
                        + ") exceeds grid limits.");
            }
            while (rowData.size() <= firstRow + r) {
                JsonObject row = new JsonObject();
                row.add("values", new JsonArray());
                rowData.add(row);
            }
            JsonArray cells = rowData.get(firstRow + r).getAsJsonObject().getAsJsonArray("values");
            for (int c = 0; c < values.size(); c++) {
                while (cells.size() <= firstColumn + c) {
                    cells.add(new JsonObject());
                }
                copyFields(values.get(c).getAsJsonObject(), cells.get(firstColumn + c).getAsJsonObject(),
                        request.get("fields").getAsString());
            }
        }
    }

    /** An int field; absent means 0, as in the API's JSON. */
    private static int number(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}

/*
 * Checks the library code that has no screen by calling it directly and comparing results. It
 * covers the json tree's printing and errors, a TypeAdapter writing into a tree and its nullSafe
 * wrapper, the emoji helper's filter and transformation on a TextView, lazy sequences,
 * interpolation figures and a thread factory builder. ADAPTER is a hand-written int[] adapter
 * whose output can be left unfinished, so the tree writer's check for incomplete JSON can be
 * reached.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.concurrent.ThreadFactory;

import org.junit.Test;

import emoji.widget.EmojiTextViewHelper;
import interpolation.InterpolationUtils;
import json.tree.JsonArray;
import json.tree.JsonElement;
import json.tree.JsonNull;
import json.tree.JsonObject;
import json.tree.JsonPrimitive;
import json.tree.TypeAdapter;
import kotlin.sequences.Sequence;
import sequences.SequencesKt;
import testsupport.AppTest;
import threading.ThreadFactoryBuilder;

/**
 * The library pieces with no screen: json tree, emoji helper, sequences, interpolation, threads.
 */
public class LibraryTest extends AppTest {

    /** Writes {"n":size,"l":[values...],"z":null}, or an unclosed array for a negative first value. */
    private static final TypeAdapter<int[]> ADAPTER = new TypeAdapter<int[]>() {
        // Writes the length under "n" and the values as array "l". When the first value is
        // negative it stops there, leaving both the array and the object open.
        @Override public void write(JsonWriter out, int[] value) throws IOException {
            out.beginObject().name("n").value(value.length).name("l").beginArray();
            for (int v : value) {
                out.value(v);
            }
            if (value[0] >= 0) {
                out.endArray().name("z").nullValue().endObject();
            }
        }

        @Override public int[] read(JsonReader in) throws IOException {
            // Reads a single number into a one-element array, so nullSafe's delegation can be
            // checked.
            return new int[]{in.nextInt()};
        }
    };

    @Test
    public void jsonTreePrintsAsJson() {
        JsonObject object = new JsonObject();
        // The embedded quotes are escaped in toString as \".
        object.add("nombre", new JsonPrimitive("Buendía \"B\""));
        object.add("cota", new JsonPrimitive(712.5));
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(true));
        // A null added to an array or object is kept and printed as null.
        array.add(null);
        array.add(new JsonObject());
        object.add("datos", array);
        object.add("obs", null);
        // Output is compact, with members in insertion order and 712.5 printed as given.
        assertEquals("{\"nombre\":\"Buendía \\\"B\\\"\",\"cota\":712.5,\"datos\":[true,null,{}],\"obs\":null}",
                object.toString());
        try {
            object.getAsJsonArray();
            fail();
        } catch (IllegalStateException e) {
            // The error message carries the element's own JSON text.
            assertEquals("Not a JSON Array: " + object, e.getMessage());
        }
    }

    @Test
    public void typeAdapterBuildsTree() throws IOException {
        JsonObject expected = new JsonObject();
        expected.add("n", new JsonPrimitive(2));
        JsonArray list = new JsonArray();
        // The expected tree mixes a long 3 with an int 4. Equality with the written tree needs
        // integral primitives to compare by value, not by boxed type.
        list.add(new JsonPrimitive(3L));
        list.add(new JsonPrimitive(4));
        expected.add("l", list);
        expected.add("z", JsonNull.INSTANCE);
        JsonElement tree = ADAPTER.toJsonTree(new int[]{3, 4});
        assertEquals(expected, tree);
        assertEquals("{\"n\":2,\"l\":[3,4],\"z\":null}", tree.toString());
        try {
            // A negative first value leaves the array unclosed, so building the tree fails with
            // IllegalStateException.
            ADAPTER.toJsonTree(new int[]{-1});
            fail();
        } catch (IllegalStateException expectedUnclosed) {
            // an unclosed array is no tree
        }
        TypeAdapter<int[]> nullSafe = ADAPTER.nullSafe();
        // A null value is written as the shared JsonNull instance; other values go to ADAPTER
        // unchanged.
        assertSame(JsonNull.INSTANCE, nullSafe.toJsonTree(null));
        assertEquals(tree, nullSafe.toJsonTree(new int[]{3, 4}));
        // Reading a JSON null yields null without calling ADAPTER.read; "7" is passed on and gives
        // {7}.
        assertNull(nullSafe.read(new JsonReader(new StringReader("null"))));
        assertEquals(7, nullSafe.read(new JsonReader(new StringReader("7")))[0]);
    }

    @Test
    public void emojiHelperSetsFilterAndTransformation() {
        TextView view = new TextView(app);
        InputFilter caps = new InputFilter.AllCaps();
        view.setFilters(new InputFilter[]{caps});
        EmojiTextViewHelper helper = new EmojiTextViewHelper(view, true);
        helper.setEnabled(true);
        // The second enable must not add the emoji filter again: there are two filters, with the
        // existing caps filter still first.
        helper.setEnabled(true);
        InputFilter[] filters = view.getFilters();
        assertEquals(2, filters.length);
        assertSame(caps, filters[0]);
        // The transformation is checked by simple class name only.
        assertEquals("EmojiTransformationMethod", view.getTransformationMethod().getClass().getSimpleName());
        view.setText("hola 😀");
        // The caps filter still applies beside the emoji filter: "hola" becomes "HOLA" and the
        // emoji is kept.
        assertEquals("HOLA 😀", view.getText().toString());
        // A password transformation is handed back as is.
        assertSame(PasswordTransformationMethod.getInstance(), helper.transformMethod(PasswordTransformationMethod.getInstance()));
        helper.setEnabled(false);
        assertFalse(helper.isEnabled());
        // Disabling removes only the filter the helper added and clears the transformation method
        // to null.
        assertEquals(Arrays.asList(caps), Arrays.asList(view.getFilters()));
        assertNull(view.getTransformationMethod());
        // Disabled helper while EmojiCompat is not configured: values pass through.
        EmojiTextViewHelper skipping = new EmojiTextViewHelper(view, false);
        // A helper created disabled returns the same filter array instance.
        assertSame(filters, skipping.applyFilters(filters));
    }

    @Test
    public void sequencesGiveTheirResults() {
        // An endless sequence 1, 2, 3…; map and take are lazy, so only the needed items are
        // computed.
        Sequence<Integer> numbers = kotlin.sequences.SequencesKt.generateSequence(1, n -> n + 1);
        Sequence<Integer> doubled = SequencesKt.map(numbers, n -> n * 2);
        assertEquals(Arrays.asList(2, 4, 6), SequencesKt.toList(SequencesKt.take(doubled, 3)));
        // A limit of 2 prints two mapped items and then the truncation text: "<2, 4, ...>".
        assertEquals("<2, 4, ...>", SequencesKt.joinToString(doubled, ", ", "<", ">", 2, "...", null, 0, null));
        // A limit of -1 prints every item of the two-item sequence, each through the transform, as
        // "x1" and "x2".
        assertEquals("[x1|x2]", SequencesKt.joinToString(SequencesKt.take(numbers, 2), "|", "[", "]", -1, "...", n -> "x" + n, 0, null));
        int sum = 0;
        for (int n : SequencesKt.asIterable(SequencesKt.take(numbers, 4))) {
            sum += n;
        }
        // Iterating the first four numbers gives 1+2+3+4 = 10.
        assertEquals(10, sum);
    }

    @Test
    public void interpolationGivesItsResults() {
        // -8 + 0.2 × (2 − -8) = -8 + 2 = -6.
        assertEquals(-6f, InterpolationUtils.lerp(-8, 2, 0.2f), 1e-5);
        // 0.25 × 10 = 2.5, which gives 3, so the result is rounded rather than truncated.
        assertEquals(3, InterpolationUtils.interpolateInt(0, 10, 0.25f));
        // 15 lies halfway between 10 and 20, which maps to 50 on 0–100. Inputs of 5 and 25 fall
        // outside and clamp to 0 and 100.
        assertEquals(50f, InterpolationUtils.interpolateClamped(0, 100, 10, 20, 15), 1e-5);
        assertEquals(0f, InterpolationUtils.interpolateClamped(0, 100, 10, 20, 5), 0);
        assertEquals(100f, InterpolationUtils.interpolateClamped(0, 100, 10, 20, 25), 0);
    }

    @Test
    public void threadFactoryBuilderMakesThreads() throws InterruptedException {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        // Built before setDaemon, so this factory makes non-daemon threads. Setting the flag later
        // does not change it, as the check on plain below shows.
        ThreadFactory plain = builder.build();
        ThreadFactory daemons = builder.setDaemon(true).build();
        boolean[] ran = new boolean[1];
        Thread thread = daemons.newThread(() -> ran[0] = true);
        assertTrue(thread.isDaemon());
        assertFalse(plain.newThread(() -> { }).isDaemon());
        thread.start();
        // join waits for the runnable, so ran is set before it is read.
        thread.join();
        assertTrue(ran[0]);
    }
}

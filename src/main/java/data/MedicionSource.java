/*
 * Stores the list sort order under one preference key as the name of the enum constant.
 */
package data;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import com.telvelix.pantanos.model.json.ElementoMedible;
import event.MessageEvent;

/**
 * The sort order of the lists, kept in the preferences. A change posts a MessageEvent, on which the
 * lists reload.
 */
public class MedicionSource {
    private static final String SORT = "sort";
    private final SharedPreferences prefs;
    private final EventBus bus;

    public MedicionSource(SharedPreferences prefs, EventBus bus) {
        this.prefs = prefs;
        this.bus = bus;
    }

    public ElementoMedible.Sort getSort() {
        // Falls back to NAME when nothing is stored. A stored string that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return ElementoMedible.Sort.valueOf(prefs.getString(SORT, ElementoMedible.Sort.NAME.name()));
    }

    public void setSort(ElementoMedible.Sort sort) {
        prefs.edit().putString(SORT, sort.name()).apply();
        // apply() updates the in-memory preferences before it returns, so subscribers that call
        // getSort when this event arrives already see the new order.
        bus.post(new MessageEvent());
    }
}

/*
 * Returns a new ListHeaderInserter for the given context on each call.
 */
package com.telvelix.pantanos.view;

import android.content.Context;

public class ListHeaderModule {

    ListHeaderInserter provideListHeaderInserter(Context context) {
        return new ListHeaderInserter(context);
    }
}

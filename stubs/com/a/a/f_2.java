// Stand-in for the image loading library's entry point (ProGuard-renamed "f_2"), which no registry
// serves under this name: b(Context) gives the request manager of the application, a/b(Class,
// Context) the model loaders, which exist for File models only.
package com.a.a;

import android.content.Context;

import com.a.a.d.c.s;

import java.io.File;

public final class f_2 {

    private static i_2 requestManager;

    public static i_2 b(Context context) {
        Context appContext = context.getApplicationContext();
        if (requestManager == null || requestManager.a != appContext) {
            requestManager = new i_2(appContext);
        }
        return requestManager;
    }

    /** The stream loader for the model class, or null when there is none. */
    public static s a(Class modelClass, Context context) {
        return modelClass == File.class ? new s() : null;
    }

    /** The file descriptor loader for the model class, or null when there is none. */
    public static s b(Class modelClass, Context context) {
        return modelClass == File.class ? new s() : null;
    }
}

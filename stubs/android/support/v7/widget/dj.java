// Stand-in for the support library's adapter data observable (ProGuard-renamed "dj"): the field
// di.a, whose a() tells every registered dk that the adapter's data changed.
package android.support.v7.widget;

import java.util.ArrayList;

public final class dj {

    private final ArrayList<dk> observers = new ArrayList<>();

    final void a(dk observer) {
        observers.add(observer);
    }

    public final void a() {
        for (dk observer : new ArrayList<>(observers)) {
            observer.a();
        }
    }
}

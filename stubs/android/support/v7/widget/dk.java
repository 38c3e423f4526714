// Stand-in for the support library's adapter data observer (ProGuard-renamed "dk"): a() is called
// when the adapter's data changed; subclasses act on it, the base has nothing to do.
package android.support.v7.widget;

public abstract class dk {

    public void a() {
    }
}

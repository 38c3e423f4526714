package test.photo.recovery;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as a person would (the launcher, then the disclaimer's OK) and prints
 * what the main screen shows. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        Activity_Main main = AppDriver.start();
        System.out.println("Title: " + main.getTitle());
        print("Drawer", AppDriver.drawer(main), R.id.listitem_drawer_title);
        print("Screen", AppDriver.list(main), R.id.listitem_recovery_title);
    }

    private static void print(String name, ListView list, int titleId) {
        System.out.println(name + ":");
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = (TextView) AppDriver.row(list, i).findViewById(titleId);
            System.out.println("  " + i + ": " + title.getText());
        }
    }
}

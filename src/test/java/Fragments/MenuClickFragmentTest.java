package Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MenuClickFragmentTest {

    /** The "Today's Special" tile (layout 5) shows the post's title, content, excerpt, its two pictures and its bottom menu; the Menu button opens its menu. */
    @Test
    public void postDetailShowsThePost() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 0);
        Menu_click_Fragment page = ClassicHome.top(home, Menu_click_Fragment.class);
        RecyclerView bottom = page.getView().findViewById(R.id.recycler_bottam_menu);
        AppTestSupport.settle(() -> bottom.getAdapter() != null);
        assertEquals("Today's Special: Veg Thali", ((TextView) page.getView().findViewById(R.id.txt_p_name)).getText().toString());
        assertEquals("Rice, two sabjis, dal and rotis.", ((TextView) page.getView().findViewById(R.id.txt_p_price)).getText().toString().trim());
        assertEquals("Fresh every day from 12 to 3", ((TextView) page.getView().findViewById(R.id.txt_excerpt)).getText().toString());
        assertEquals(2, ((ViewPager) page.getView().findViewById(R.id.pager_pd)).getAdapter().getCount());
        assertEquals(2, bottom.getAdapter().getItemCount());
        AppTestSupport.tap(AppTestSupport.row(bottom, 1));
        AppTestSupport.tap(page.getView().findViewById(R.id.txt_menu));
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Back while a type-1 member's bottom and floating menus are still loading cancels both (neither runs without its activity). */
    @Test
    public void backWhileTheMenusLoad() {
        MainActivity home = ClassicHome.open(ClassicHome.EDITOR);
        PausedExecutorService calls = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(calls); // the app's calls now wait until the test runs them
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 0);
        Menu_click_Fragment page = ClassicHome.top(home, Menu_click_Fragment.class);
        calls.runAll();
        ShadowLooper.idleMainLooper(); // the post is shown, its two menus are asked for
        home.onBackPressed();
        home.getSupportFragmentManager().executePendingTransactions();
        calls.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals(true, page.task.isCancelled() && page.task_menu.isCancelled());
    }
}

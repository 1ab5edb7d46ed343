/*
 * Checks the recipes tile's post list: the classic home opens it, the post, tag and bottom-menu
 * lists are counted, then a search and a tag row narrow the posts, and a second search is run on
 * the tag's list.
 */
package Fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubItemFragmentTest {

    /** The "Recipes" tile (layout 7) lists the category's posts with its sub-categories as tags; a tag and a search narrow the list; the bottom menu is read afresh. */
    @Test
    public void postListFiltersByTagAndSearch() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 1);
        View page = ClassicHome.top(home, Sub_item_Fragment.class).getView();
        RecyclerView posts = page.findViewById(R.id.recycler_perticut_product);
        RecyclerView tags = page.findViewById(R.id.product_shop_cat_tag);
        RecyclerView bottom = page.findViewById(R.id.product_recycler_bottam_menu);
        AppTestSupport.settle(() -> posts.getAdapter() != null && bottom.getAdapter() != null);
        assertEquals(3, posts.getAdapter().getItemCount());
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(2, bottom.getAdapter().getItemCount());

        ((SearchView) page.findViewById(R.id.product_fragment_search)).setQuery("yoghurt", false);
        assertEquals(1, posts.getAdapter().getItemCount());

        // The adapters are kept so the wait can spot a reload by identity; the bottom menu counts
        // two both before and after, so its count alone could not show that it was read again.
        RecyclerView.Adapter before = posts.getAdapter(), menuBefore = bottom.getAdapter();
        ClassicHome.tap(tags, 0);
        AppTestSupport.settle(() -> posts.getAdapter() != before && bottom.getAdapter() != menuBefore);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals(2, bottom.getAdapter().getItemCount());
        ((SearchView) page.findViewById(R.id.product_fragment_search)).setQuery("dhokla", false);
        assertEquals(1, posts.getAdapter().getItemCount());
    }
}

/*
 * Opens the classic home and taps grid tile 10 to reach the private menu page. The test waits for
 * the list adapter, then checks four items and the title. It then sets queries on the page's
 * SearchView without submitting and checks the filtered counts and the one name left.
 */
package Fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.support.v7.widget.SearchView;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import get_set.Gridview_search;

@RunWith(RobolectricTestRunner.class)
public class PrivateMenuFragmentTest {

    /** The "Members Area" tile (layout 1) lists the private menu's items; typing filters them by name. */
    @Test
    public void privateMenuListsItsItemsAndSearchFilters() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 10);
        PrivateMenu_Fragment page = ClassicHome.top(home, PrivateMenu_Fragment.class);
        ListView list = page.getView().findViewById(R.id.private_menu_listview);
        // The adapter is awaited because the list may be filled only after the page's call
        // returns.
        AppTestSupport.settle(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Members Area", MainActivity.txt_app_name.getText().toString());

        ((SearchView) page.getView().findViewById(R.id.private_menu_search)).setQuery("me", false);
        // "me" leaves two of the four items; setQuery with submit false is enough to filter.
        assertEquals(2, list.getAdapter().getCount());
        ((SearchView) page.getView().findViewById(R.id.private_menu_search)).setQuery("photo", false);
        assertEquals(1, list.getAdapter().getCount());
        // Filtered items are Gridview_search objects.
        assertEquals("Photo Gallery", ((Gridview_search) list.getAdapter().getItem(0)).getProduct_Name());
    }
}

package Fragments;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.brarozo.brarozo.AppTestSupport;
import com.brarozo.brarozo.ClassicHome;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.ClassicRoutes;

@RunWith(RobolectricTestRunner.class)
public class SelectUserCatFragmentTest {

    /** The "My Groups" tile (layout 28): three different groups of a main group are stored; the same group twice is refused. */
    @Test
    public void threeDifferentGroupsAcceptedEqualOnesRefused() {
        MainActivity home = ClassicHome.open();
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 8);
        View page = ClassicHome.top(home, SelectUserCat_Fragment.class).getView();
        Spinner main = page.findViewById(R.id.selectcat_spinner_main);
        AppTestSupport.settle(() -> main.getAdapter() != null);
        assertEquals(3, main.getAdapter().getCount());
        assertEquals("Schools", main.getAdapter().getItem(1));

        Spinner[] child = {page.findViewById(R.id.selectcat_spinner1), page.findViewById(R.id.selectcat_spinner2),
                page.findViewById(R.id.selectcat_spinner3)};
        // the screen lays the list out first: its selection notice for the first row runs before a user can choose
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.setSelection(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.settle(() -> child[0].getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, child[0].getAdapter().getCount());

        // all three still on the first group: refused before any call
        tap(page.findViewById(R.id.txt_btn_submit_selectcat));
        assertEquals("You have selected same name.", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            child[i].setSelection(i + 1);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the choices are laid out and reported
        tap(page.findViewById(R.id.txt_btn_submit_selectcat));
        AppTestSupport.settle(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("12", "13", "14"), ClassicRoutes.current().userGroups(ClassicHome.UID));
    }
}

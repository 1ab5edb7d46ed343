package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import Fragments.PrivateMenu_Fragment;
import backend.BackendServer;
import backend.User;

@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {

    /** "My Account" opens the members' menu the home page found (its layout-1 drawer entry). */
    @Test
    public void myAccountOpensTheMembersMenu() {
        MainActivity home = ClassicHome.open();
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.textView_myaccount));
        AppTestSupport.settle(() -> ClassicHome.top(home, PrivateMenu_Fragment.class) != null);
        PrivateMenu_Fragment page = ClassicHome.top(home, PrivateMenu_Fragment.class);
        assertEquals("8", page.getArguments().getString("content_type_value"));
        ListView list = page.getView().findViewById(R.id.private_menu_listview);
        AppTestSupport.settle(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("My Account", MainActivity.txt_app_name.getText().toString());
    }

    /** A member whose account the store deactivates after the login keeps the public home page but not the private menu. */
    @Test
    public void privateMenuRefusedToAnInactiveMember() throws Exception {
        MainActivity home = ClassicHome.open();
        Field active = User.class.getDeclaredField("active"); // the store's admin deactivates the member on the stand-in
        active.setAccessible(true);
        User member = BackendServer.current().data().user(ClassicHome.UID);
        active.set(member, "false");
        ClassicHome.tap((RecyclerView) home.findViewById(R.id.recycler_all_product), 10);
        PrivateMenu_Fragment page = ClassicHome.top(home, PrivateMenu_Fragment.class);
        Dialog wait = ShadowDialog.getLatestDialog();
        AppTestSupport.settle(() -> !wait.isShowing());
        assertNull(((ListView) page.getView().findViewById(R.id.private_menu_listview)).getAdapter());
        active.set(member, "true"); // and approves again: the other tests share this stand-in
    }
}

package utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brarozo.brarozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Healper.ApplicationPreferences;

@RunWith(RobolectricTestRunner.class)
public class ApiSettingTest {

    @Test
    public void apiIsTheStoredTenantUrlElseTheResource() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.api_url), Utility.getAPI(1, context));

        ApplicationPreferences.setValue("API_CHANGE", "http://127.0.0.1:8765/store2/", context);
        assertEquals("http://127.0.0.1:8765/store2/", Utility.getAPI(1, context));
        assertEquals(context.getString(R.string.api_url), Utility.getAPI(2, context));
    }
}

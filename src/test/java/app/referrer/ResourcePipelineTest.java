/*
 * Checks that StringResources.app_name, a numeric string id, resolves to "Cleaner" from the app's
 * res. A plain Application is used so that the app's own startup code does not run.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void numericStringIdResolvesToTheValueInRes() {
        assertEquals("Cleaner", RuntimeEnvironment.getApplication().getString(StringResources.app_name));
    }
}

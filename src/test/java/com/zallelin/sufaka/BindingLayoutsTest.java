/*
 * Inflates, through DataBindingUtil, every layout resource whose XML source marks it for data
 * binding, and asserts that each gives back a binding. The R.layout fields are read by reflection,
 * each id is turned back into its entry name, and isBound reads that name's XML file to decide
 * whether the layout counts.
 */
package com.zallelin.sufaka;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

/** Every data-binding layout inflates through its binding class (tags, ids and view types agree). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest extends BackendTest {

    @Test
    public void everyBindingLayoutBindsItsClass() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
            if (isBound(name)) {
                // attachToParent is false, so parent only supplies layout params and the inflated
                // views are never added to it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(name, binding);
                count++;
            }
        }
        // The total is pinned, so adding or removing a tagged layout means changing 60. If no
        // layout file is found on disk, the count stays 0 and the test fails here.
        org.junit.Assert.assertEquals(60, count);
    }

    /** A layout is bound when its root carries the data-binding tag layout/<name>_0. */
    private static boolean isBound(String name) throws Exception {
        // The path is relative, so it resolves against the working directory the tests run in.
        java.io.File file = new java.io.File("src/main/res/layout/" + name + ".xml");
        return file.exists() && new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8")
                .contains("android:tag=\"layout/" + name + "_0\"");
    }
}

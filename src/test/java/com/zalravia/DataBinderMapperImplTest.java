/*
 * Checks the generated data-binding mapper. A root's layout tag must match the requested layout,
 * and wrong, missing and unknown tags must throw or return null as expected. BR names and
 * dependency mappers must also be listed.
 */
package com.zalravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;


import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class DataBinderMapperImplTest extends AppTestCase {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /**
     * Binds a freshly inflated root and requires the binding to wrap that same view.
     */
    private ViewDataBinding bind(int layout) {
        View root = inflate(layout);
        ViewDataBinding binding = mapper.getDataBinder(null, root, layout);
        assertSame(root, binding.getRoot());
        return binding;
    }

    @Test
    public void wrongTagThrows() {
        for (int layout : new int[]{R.layout.item_permission_manager, R.layout.item_week}) {
            View root = inflate(layout);
            // Tagging the root with another layout's tag must be rejected, with a message that
            // ends in the received tag.
            root.setTag("layout/item_scene_0");
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> mapper.getDataBinder(null, root, layout));
            assertTrue(e.getMessage().endsWith("Received: layout/item_scene_0"));
        }
    }

    @Test
    public void missingTagThrows() {
        View root = inflate(R.layout.item_week);
        View[] roots = {root};
        // While the root keeps its tag, the array form returns null for this layout; once the tag
        // is cleared, both forms throw.
        assertNull(mapper.getDataBinder(null, roots, R.layout.item_week));
        root.setTag(null);
        for (ThrowingRunnable call : new ThrowingRunnable[]{() -> mapper.getDataBinder(null, root, R.layout.item_week),
                () -> mapper.getDataBinder(null, roots, R.layout.item_week)}) {
            RuntimeException e = assertThrows(RuntimeException.class, call);
            // The exact class check excludes subclasses such as the IllegalArgumentException
            // thrown for a wrong tag.
            assertEquals(RuntimeException.class, e.getClass());
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    @Test
    public void unknownLayoutGivesNull() {
        View plain = inflate(R.layout.item_video_chat_list);
        // A layout without a binding gives null from both forms, and getLayoutId gives 0 for its
        // tag and for null.
        assertNull(mapper.getDataBinder(null, plain, R.layout.item_video_chat_list));
        assertNull(mapper.getDataBinder(null, new View[]{plain}, R.layout.item_video_chat_list));
        assertEquals(0, mapper.getLayoutId("layout/item_video_chat_list_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void everyTagBindsItsLayout() throws Exception {
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // Builds the tag the mapper looks up, e.g. item_week gives "layout/item_week_0"; a
            // result of 0 marks a layout that has no binding.
            String tag = "layout/" + field.getName() + "_0";
            int layout = mapper.getLayoutId(tag);
            if (layout == 0) {
                continue;
            }
            count++;
            assertEquals(tag, field.getInt(null), layout);
            // Underscores are dropped and case is ignored, so item_week must bind to a class whose
            // lowercase simple name is itemweekbindingimpl.
            assertEquals(field.getName().replace("_", "") + "bindingimpl",
                    bind(layout).getClass().getSimpleName().toLowerCase());
        }
        // Pins the number of bound layouts, so adding or removing a binding layout changes this
        // count.
        assertEquals(74, count);
    }

    @Test
    public void brNamesAndDependencies() {
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("click", mapper.convertBrIdToString(8));
        // Id 64 has no name, so the lookup returns null.
        assertNull(mapper.convertBrIdToString(64));
        assertEquals(1, mapper.collectDependencies().size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                mapper.collectDependencies().get(0).getClass());
    }
}

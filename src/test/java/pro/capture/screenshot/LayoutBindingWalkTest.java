package pro.capture.screenshot;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.capture.screenshot.pay.R;

/**
 * Every data-binding layout that the app's mapper (DataBinderMapperImpl) names is inflated through
 * its binding class's inflate(), for each binding class that is in the build: the layout must give
 * a binding of the mapper's Impl class, with every view and included binding found and of the type
 * the binding casts it to (a wrong view class fails here as the ClassCastException of the Impl's
 * constructor). The list of layouts comes from the mapper's source, so the walk also runs while the
 * mapper itself is not in the build; it then dispatches by the same tags itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingWalkTest {

    static final Path MAPPER_SOURCE = Paths.get("src/main/java/pro/capture/screenshot/DataBinderMapperImpl.java");
    static final String BINDING_PACKAGE = "pro.capture.screenshot.databinding.";

    /**
     * One layout variant: R.layout field, the root tag the mapper checks, and the Impl it builds.
     */
    static final class Entry {
        final String layout;
        final String tag;
        final String impl;

        Entry(String layout, String tag, String impl) {
            this.layout = layout;
            this.tag = tag;
            this.impl = impl;
        }

        @Override
        public String toString() {
            return tag + " (R.layout." + layout + ", " + impl + ")";
        }
    }

    static List<Entry> entries;

    @BeforeClass
    public static void readMapper() throws IOException {
        entries = parseMapper(new String(Files.readAllBytes(MAPPER_SOURCE), StandardCharsets.UTF_8));
        // The lookup names 99 layouts, one with a landscape variant: a walk over fewer read the
        // mapper wrong.
        assertTrue("layouts read from " + MAPPER_SOURCE + ": " + entries.size(), entries.size() >= 100);
    }

    static List<Entry> parseMapper(String source) {
        Map<String, String> layoutOfConstant = new HashMap<>();
        Matcher put = Pattern.compile("INTERNAL_LAYOUT_ID_LOOKUP\\.put\\(R\\.layout\\.(\\w+),\\s*(LAYOUT_\\w+)\\)")
                .matcher(source);
        while (put.find()) {
            layoutOfConstant.put(put.group(2), put.group(1));
        }
        Map<String, Entry> byTag = new LinkedHashMap<>();
        Matcher cases = Pattern.compile("case\\s+(LAYOUT_\\w+)\\s*:").matcher(source);
        List<int[]> spans = new ArrayList<>();
        List<String> constants = new ArrayList<>();
        while (cases.find()) {
            constants.add(cases.group(1));
            spans.add(new int[]{cases.end(), source.length()});
            if (spans.size() > 1) {
                spans.get(spans.size() - 2)[1] = cases.start();
            }
        }
        Pattern build = Pattern.compile(
                "\"(layout[^\"]*_0)\"\\.equals\\(tag\\)\\)\\s*\\{(?:\\s|//[^\\n]*\\n)*return new (\\w+)\\(");
        for (int i = 0; i < spans.size(); i++) {
            String layout = layoutOfConstant.get(constants.get(i));
            Matcher m = build.matcher(source.substring(spans.get(i)[0], spans.get(i)[1]));
            while (m.find() && layout != null) {
                byTag.putIfAbsent(m.group(1), new Entry(layout, m.group(1), m.group(2)));
            }
        }
        return new ArrayList<>(byTag.values());
    }

    @Test
    public void everyLayoutInTheBuildInflatesThroughItsBinding() throws Exception {
        installWalkMapperIfNeeded(entries);
        Context base = RuntimeEnvironment.getApplication();
        List<String> covered = new ArrayList<>();
        List<String> notInBuild = new ArrayList<>();
        List<String> failures = new ArrayList<>();

        for (Entry entry : entries) {
            Class<?> impl = classOrNull(BINDING_PACKAGE + entry.impl);
            Integer layoutId = layoutId(entry.layout);
            if (impl == null || layoutId == null) {
                notInBuild.add(entry + (impl == null ? ": binding not in the build" : ": layout not in the build"));
                continue;
            }
            try {
                Context context = new ContextThemeWrapper(configured(base, entry.tag), R.style.j);
                ViewDataBinding binding = inflate(impl, context);
                String problem = check(binding, impl);
                if (problem != null) {
                    failures.add(entry + ": " + problem);
                } else {
                    covered.add(entry.tag);
                }
            } catch (Throwable t) {
                failures.add(entry + ": " + describe(t));
            }
        }

        System.out.println("Layouts inflated through their bindings (" + covered.size() + "): " + covered);
        System.out.println("Layouts not covered (" + notInBuild.size() + "):");
        for (String line : notInBuild) {
            System.out.println("  " + line);
        }
        assertTrue("layouts that do not bind:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Inflates through the binding class's own inflate(LayoutInflater, ViewGroup, boolean). A
     * layout of several roots (a merge, built from View[]) needs a parent to be added to.
     */
    static ViewDataBinding inflate(Class<?> impl, Context context) throws Exception {
        Class<?> bindingClass = impl.getSuperclass();
        Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        boolean multiRoot = constructor(impl, View[].class) != null && constructor(impl, View.class) == null;
        ViewGroup parent = multiRoot ? new FrameLayout(context) : null;
        try {
            return (ViewDataBinding) inflate.invoke(null, LayoutInflater.from(context), parent, multiRoot);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /**
     * The binding must be the mapper's Impl, and each view or included binding it keeps must be
     * there (the casts of the constructor already checked the types of those it read).
     */
    static String check(ViewDataBinding binding, Class<?> impl) throws IllegalAccessException {
        if (binding == null) {
            return "inflate() gave no binding";
        }
        if (binding.getClass() != impl) {
            return "inflate() gave " + binding.getClass().getName();
        }
        for (Class<?> c = impl; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        || !(View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                if (value == null) {
                    return c.getSimpleName() + "." + field.getName() + " (" + field.getType().getSimpleName()
                            + ") was not found";
                }
            }
        }
        return null;
    }

    /**
     * A "layout-land/" tag is inflated in landscape, where its layout variant is picked.
     */
    static Context configured(Context base, String tag) {
        if (!tag.startsWith("layout-land/")) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        int width = Math.max(configuration.screenWidthDp, configuration.screenHeightDp);
        int height = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
        configuration.screenWidthDp = width;
        configuration.screenHeightDp = height;
        return base.createConfigurationContext(configuration);
    }

    /**
     * When the app's mapper is not in the build, the bindings are made here the way it makes
     * them: by layout id and the root's tag, through the Impl's constructor; included layouts of a
     * module go through that module's mapper.
     */
    static void installWalkMapperIfNeeded(List<Entry> entries) throws Exception {
        if (classOrNull("pro.capture.screenshot.DataBinderMapperImpl") != null) {
            return;
        }
        Field field = DataBindingUtil.class.getDeclaredField("mapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new WalkMapper(entries));
        // The module mapper that binds the layouts the app's layouts include, when it is built.
        Class<?> kernel = classOrNull("com.bravolia.module.kernel.DataBinderMapperImpl");
        if (kernel != null) {
            ((MergedDataBinderMapper) field.get(null)).addMapper((DataBinderMapper) kernel.getConstructor().newInstance());
        }
    }

    static final class WalkMapper extends DataBinderMapper {
        final Map<Integer, List<Entry>> byLayout = new HashMap<>();
        final Map<String, Integer> layoutOfTag = new HashMap<>();

        WalkMapper(List<Entry> entries) {
            for (Entry entry : entries) {
                Integer id = layoutId(entry.layout);
                if (id != null) {
                    byLayout.computeIfAbsent(id, k -> new ArrayList<>()).add(entry);
                    layoutOfTag.put(entry.tag, id);
                }
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return create(component, view, new View[]{view}, layoutId);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            if (views == null || views.length == 0) {
                return null;
            }
            return create(component, null, views, layoutId);
        }

        @Override
        public int getLayoutId(String tag) {
            Integer id = layoutOfTag.get(tag);
            return id != null ? id : 0;
        }

        ViewDataBinding create(DataBindingComponent component, View view, View[] views, int layoutId) {
            List<Entry> candidates = byLayout.get(layoutId);
            if (candidates == null) {
                return null;
            }
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            for (Entry entry : candidates) {
                if (!entry.tag.equals(tag)) {
                    continue;
                }
                Class<?> impl = classOrNull(BINDING_PACKAGE + entry.impl);
                if (impl == null) {
                    return null;
                }
                try {
                    Constructor<?> single = constructor(impl, View.class);
                    if (view != null && single != null) {
                        return (ViewDataBinding) single.newInstance(component, view);
                    }
                    return (ViewDataBinding) constructor(impl, View[].class).newInstance(component, views);
                } catch (InvocationTargetException e) {
                    throw asRuntime(unwrap(e));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
    }

    static Constructor<?> constructor(Class<?> impl, Class<?> rootType) {
        try {
            return impl.getConstructor(DataBindingComponent.class, rootType);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    static Integer layoutId(String name) {
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof Exception) {
            return (Exception) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return e;
    }

    static RuntimeException asRuntime(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    /**
     * The innermost cause names the fault, e.g. the ClassCastException of a wrong view class.
     */
    static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StackTraceElement[] trace = root.getStackTrace();
        String where = trace.length > 0 ? " at " + trace[0] : "";
        return root == t ? t.toString() + where : t + " caused by " + root + where;
    }
}

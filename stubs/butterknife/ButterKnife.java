// Stand-in for ButterKnife's ButterKnife.bind(View): builds the target's generated
// <Target>_ViewBinding through its (Target, View) constructor, with the target as its own root.
package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(View target) {
        Class<?> targetClass = target.getClass();
        try {
            // Only the target's own class is tried; the library also searches superclasses,
            // returning an empty Unbinder if none binds.
            Class<?> bindingClass = targetClass.getClassLoader().loadClass(targetClass.getName() + "_ViewBinding");
            Constructor<?> constructor = bindingClass.getConstructor(targetClass, View.class);
            return (Unbinder) constructor.newInstance(target, target);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to create binding for " + targetClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding for " + targetClass.getName(), e);
        }
    }
}

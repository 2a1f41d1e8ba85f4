/*
 * Replaces the layout-id step of BaseActivity with ViewBinding. initContentView reads the
 * subclass's generic superclass to find the binding class, calls its static inflate and sets the
 * root as the content view. BaseActivity.onCreate calls initContentView before init, so binding is
 * ready in every hook. The static inflateBinding is shared with BaseViewBindingFragment, which
 * passes a different inflate signature.
 */
package com.ralvidex.basemodule;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose content is the ViewBinding named by the type argument. The binding is inflated
 * through its static inflate(LayoutInflater) and its root becomes the content view, before
 * init() runs.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    /**
     * Assigned in initContentView; null only before onCreate.
     */
    protected VB binding;

    /**
     * Not used: the content view is the binding root.
     */
    @Override
    public int getContentView() {
        // Returning 0 is harmless because initContentView is overridden and never reads it.
        return 0;
    }

    @Override
    protected void initContentView() {
        // getClass() is the concrete screen, so its direct superclass must be
        // BaseViewBindingActivity<SomeBinding>; with an intermediate subclass the type argument
        // would not be found.
        binding = inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Calls the static inflate method of the binding that owner's superclass names as its type
     * argument; every screen and page extends its binding base directly.
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> owner, Class<?>[] parameterTypes, Object... args) {
        // Takes the first type argument of owner's direct generic superclass; if that superclass
        // is not parameterized, the cast throws ClassCastException.
        Type type = ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // invoke(null, ...) because inflate is static; args must match parameterTypes in
            // number and order.
            return (T) ((Class<?>) type).getMethod("inflate", parameterTypes).invoke(null, args);
        } catch (InvocationTargetException e) {
            // Keep the binding's own error (e.g. "Missing required view with ID").
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // NoSuchMethodException or IllegalAccessException end here, e.g. when the type
            // argument has no matching inflate.
            throw new IllegalStateException("Cannot inflate " + type, e);
        }
    }
}

package com.ralvidex.basemodule;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose content is the ViewBinding named by the type argument. The binding is inflated
 * through its static inflate(LayoutInflater) and its root becomes the content view, before
 * init() runs.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB binding;

    /**
     * Not used: the content view is the binding root.
     */
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    protected void initContentView() {
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> bindingClass = findBindingClass(getClass());
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (InvocationTargetException e) {
            // Keep the binding's own error (e.g. "Missing required view with ID").
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /**
     * Walks up from the concrete class to the place where BaseViewBindingActivity gets its type
     * argument.
     */
    private static Class<?> findBindingClass(Class<?> clazz) {
        Class<?> start = clazz;
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseViewBindingActivity.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                break;
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalStateException("No concrete ViewBinding type argument on " + start);
    }
}

package com.ralvidex.basemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment whose view is the ViewBinding named by the type argument, inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean). init(root) runs each time the view is created.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    protected VB binding;

    /**
     * Called once the binding exists, with its root. May run again when the view is recreated.
     */
    public abstract void init(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = findBindingClass(getClass());
        try {
            Method inflate = bindingClass.getMethod("inflate",
                    LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, container, false);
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
     * Walks up from the concrete class to the place where BaseViewBindingFragment gets its type
     * argument.
     */
    private static Class<?> findBindingClass(Class<?> clazz) {
        Class<?> start = clazz;
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseViewBindingFragment.class) {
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

/*
 * Ties a ViewBinding to the fragment's view lifecycle. onCreateView builds the binding and returns
 * its root, onViewCreated passes it to onViewBound, and onDestroyView drops it again. getBinding
 * throws NullPointerException outside that window.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<T extends ViewBinding> extends LazyLoadFragment {
    public T binding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the binding and its views are not kept after the view is
        // destroyed.
        binding = null;
        super.onDestroyView();
    }

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBinding is safe here because onCreateView has just set the binding.
        onViewBound(getBinding(), savedInstanceState);
    }

    public abstract void onViewBound(T binding, Bundle savedInstanceState);
}

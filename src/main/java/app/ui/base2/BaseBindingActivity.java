package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<T extends ViewBinding> extends androidx.appcompat.app.AppCompatActivity {

    public T binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onBindingCreated(binding, savedInstanceState);
    }

    /**
     * Being called in Activity#onCreate(). This method will be called before super.onCreate().
     * 
     * @param savedInstanceState saved instance state of this Activity
     */
    public void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * Create ViewBinding with specified {@link LayoutInflater}.
     * 
     * @param inflater {@link LayoutInflater} to create views to inflate.
     */
    public abstract T createBinding(LayoutInflater inflater);

    /**
     * Called after {@link #createBinding(LayoutInflater)} once its root view is set as the content view.
     * 
     * @param binding views
     * @param savedInstanceState same as {@link android.app.Activity#onCreate(Bundle)}
     */
    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }
}

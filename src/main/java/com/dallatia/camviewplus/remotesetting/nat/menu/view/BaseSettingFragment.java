/*
 * Base for remote-setting fragments that need the device their host activity points at. A host
 * that implements FragmentListener supplies the device key. getFragmentViewModel then asks a
 * shared factory, fed with the device looked up for that key, to build view models that take an
 * Application and an RSDevice. The listener is set only between onAttach and onDetach.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.BaseSettingViewModel;

import java.lang.reflect.InvocationTargetException;

public abstract class BaseSettingFragment extends BaseFragment {
    private static final String TAG = "BaseSettingFragment";

    public interface FragmentListener {
        long getDevicePrimaryKey();
    }

    protected FragmentListener mFragmentListener;

    /**
     * Returns -1 when no listener is set: before attach, after detach, or when the host does not
     * implement FragmentListener.
     */
    public long getDevicePrimaryKey() {
        if (mFragmentListener != null) {
            return mFragmentListener.getDevicePrimaryKey();
        }
        return -1;
    }

    @Override
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // The provider is scoped to this fragment. A view model already stored for modelClass is
        // returned as it is, so the factory and its device are used only the first time.
        return new ViewModelProvider(this, getSettingViewModelFactory()).get(modelClass);
    }

    protected ViewModelProvider.Factory getSettingViewModelFactory() {
        // Calls requireActivity, so it must run while the fragment is attached. The device is
        // looked up again on every call.
        return SettingViewModelFactory.getInstance(requireActivity().getApplication(), DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getDevicePrimaryKey()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            mFragmentListener = (FragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentListener = null;
    }

    /**
     * A single shared instance. The application given on the first getInstance call is kept, and
     * each later call only swaps in a new device before the fragment creates its model.
     */
    protected static class SettingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final Application application;
        private static SettingViewModelFactory instance;
        private RSDevice device;

        private SettingViewModelFactory(Application application) {
            this.application = application;
        }

        @NonNull
        public static SettingViewModelFactory getInstance(@NonNull Application application, RSDevice device) {

            if (instance == null) {
                instance = new SettingViewModelFactory(application);
            }

            instance.setDevice(device);

            return instance;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only BaseSettingViewModel subtypes get the (Application, RSDevice) constructor,
            // which must be public because getConstructor finds only public ones. Any reflective
            // failure is rethrown as an unchecked exception. Other classes go to
            // NewInstanceFactory, which needs a no-argument constructor.
            if (BaseSettingViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class, RSDevice.class).newInstance(application, device);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (java.lang.InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }

        public void setDevice(RSDevice device) {
            this.device = device;
        }
    }
}

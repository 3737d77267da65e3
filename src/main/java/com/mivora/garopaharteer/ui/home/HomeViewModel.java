/*
 * Holds the home heading as LiveData, set once to "Latest Result" at construction; getText hands
 * observers a read-only view of it.
 */
package com.mivora.garopaharteer.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Supplies the fixed heading text for the home screen.
 */
public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Latest Result");
    }

    public LiveData<String> getText() {
        return mText;
    }
}

/*
 * Holds the gallery heading as LiveData, given a fixed string at construction and handed out
 * read-only through getText.
 */
package com.mivora.garopaharteer.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Today Common No");
    }

    public LiveData<String> getText() {
        return mText;
    }
}

/*
 * Keeps the four switch images of the contact-mode picker and its root layout in final fields, set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The switches of the four contact modes of view_also_allow: everyone (1), the chosen contacts
 * (2), favourites (3), all contacts (4). container (also called headerContainer) is the root.
 */
public abstract class ImageGridBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ImageView swAllContact;
    @NonNull
    public final ImageView swEveryone;
    @NonNull
    public final ImageView swFavorite;
    @NonNull
    public final ImageView swNoOne;

    /**
     * Of the views passed in, the TextView labels and the viewEveryone, viewFavorite and viewNoOne
     * views are not stored. The four ImageView parameters share a type, so their order (all
     * contacts, everyone, favourite, no one) must match the caller's. Otherwise the switches land
     * in the wrong fields.
     */
    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView swAllContact, ImageView swEveryone, ImageView swFavorite, ImageView swNoOne
        , TextView tvAllContact, TextView tvEveryone, TextView tvFavorite, TextView tvNoOne
        , ConstraintLayout container, View viewEveryone, View viewFavorite, View viewNoOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerContainer = container;
        this.swAllContact = swAllContact;
        this.swEveryone = swEveryone;
        this.swFavorite = swFavorite;
        this.swNoOne = swNoOne;
    }
}

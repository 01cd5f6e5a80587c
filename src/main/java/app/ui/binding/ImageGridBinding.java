package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The four contact modes of view_also_allow: centerIcon everyone (1), bottomIcon the chosen
 * contacts (2), rightIcon favourites (3), leftIcon all contacts (4). container (also called
 * headerContainer) is the root.
 */
public abstract class ImageGridBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView bottomIcon;

    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView swAllContact, ImageView swEveryone, ImageView swFavorite, ImageView swNoOne
        , TextView tvAllContact, TextView tvEveryone, TextView tvFavorite, TextView tvNoOne
        , ConstraintLayout container, View viewEveryone, View viewFavorite, View viewNoOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerContainer = container;
        this.leftIcon = swAllContact;
        this.centerIcon = swEveryone;
        this.rightIcon = swFavorite;
        this.bottomIcon = swNoOne;
    }
}

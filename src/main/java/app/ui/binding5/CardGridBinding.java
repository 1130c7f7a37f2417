/*
 * Connects a card-grid layout to typed view references. inflate builds the view tree from
 * LayoutIds.cardGrid and hands the root to bind, which looks up nine child views by id before it
 * constructs the binding. The binding exposes the root, the first image and the first text as
 * fields. If any child is missing, bind stops with an exception naming that child's resource, so a
 * binding object exists only for a layout that has all nine views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class CardGridBinding implements ViewBinding {
    /**
     * The view that bind found under ResourceIds.cardImage1.
     */
    public final ImageView image;
    public final ConstraintLayout rootView;
    /**
     * The view that bind found under ResourceIds.cardText1.
     */
    public final TextView title;

    /**
     * Reached through bind, which guarantees every argument is non-null; rootView is also what
     * getRoot returns.
     */
    public CardGridBinding(ConstraintLayout rootView, ConstraintLayout card1, ConstraintLayout card2, ConstraintLayout card3, ConstraintLayout card4, ImageView img1, ImageView img2, ImageView img3, TextView txt1, TextView txt2) {
        this.rootView = rootView;
        this.image = img1;
        this.title = txt1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes parent with attachToRoot false, so the inflater can build the root's layout
     * parameters from parent without attaching it, then adds the root here if asked; parent must
     * be non-null when attachToParent is true, or addView throws.
     */
    public static CardGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four cards, then three images, then two texts. The local id always holds the id
     * being looked up, so a null result drops out of the nesting with id naming that view. For
     * example, with all four cards present but cardImage1 absent, the exception ends with
     * cardImage1's resource name.
     */
    public static CardGridBinding bind(View rootView) {
        int id = ResourceIds.card1;
        // A cast of null succeeds, so a missing view reaches the null check; a view of another
        // type throws ClassCastException here instead.
        ConstraintLayout card1 = (ConstraintLayout) rootView.findViewById(id);
        if (card1 != null) {
            id = ResourceIds.card2;
            ConstraintLayout card2 = (ConstraintLayout) rootView.findViewById(id);
            if (card2 != null) {
                id = ResourceIds.card3;
                ConstraintLayout card3 = (ConstraintLayout) rootView.findViewById(id);
                if (card3 != null) {
                    id = ResourceIds.card4;
                    ConstraintLayout card4 = (ConstraintLayout) rootView.findViewById(id);
                    if (card4 != null) {
                        id = ResourceIds.cardImage1;
                        ImageView img1 = (ImageView) rootView.findViewById(id);
                        if (img1 != null) {
                            id = ResourceIds.cardImage2;
                            ImageView img2 = (ImageView) rootView.findViewById(id);
                            if (img2 != null) {
                                id = ResourceIds.cardImage3;
                                ImageView img3 = (ImageView) rootView.findViewById(id);
                                if (img3 != null) {
                                    id = ResourceIds.cardText1;
                                    TextView txt1 = (TextView) rootView.findViewById(id);
                                    if (txt1 != null) {
                                        id = ResourceIds.cardText2;
                                        TextView txt2 = (TextView) rootView.findViewById(id);
                                        if (txt2 != null) {
                                            // The root itself must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            return new CardGridBinding((ConstraintLayout) rootView, card1, card2, card3, card4, img1, img2, img3, txt1, txt2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}

/*
 * Gives typed access to a layout of six required images. inflate builds the tree from
 * LayoutIds.imageStrip and passes it to bind, which checks stripImage1 through stripImage6 in
 * order before it constructs the binding. The constructor also fetches a stop image straight from
 * the root, and bind does not check that one. A missing required image ends bind with an exception
 * naming its resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class ImageStripBinding implements ViewBinding {
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ConstraintLayout rootView;
    /**
     * Looked up in the constructor with no null check, so it is null when the layout has no view
     * with ResourceIds.stopImage.
     */
    public final ImageView stopImage;

    /**
     * bind passes the same root object as both rootView and container.
     */
    public ImageStripBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6) {
        this.stopImage = rootView.findViewById(ResourceIds.stopImage);
        this.rootView = rootView;
        this.firstImage = img1;
        this.secondImage = img2;
        this.thirdImage = img3;
        this.fourthImage = img4;
        this.fifthImage = img5;
        this.sixthImage = img6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater creates no layout parameters for the root, and nothing is
     * attached.
     */
    public static ImageStripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it; the
     * root is added only after inflation finishes.
     */
    public static ImageStripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageStrip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id being looked up, so if images 1 to 3 are found and the fourth is not,
     * id is stripImage4 when control leaves the nesting.
     */
    public static ImageStripBinding bind(View rootView) {
        int id = ResourceIds.stripImage1;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all six images exist.
        ConstraintLayout container = (ConstraintLayout) rootView;
        ImageView img1 = (ImageView) rootView.findViewById(id);
        if (img1 != null) {
            id = ResourceIds.stripImage2;
            ImageView img2 = (ImageView) rootView.findViewById(id);
            if (img2 != null) {
                id = ResourceIds.stripImage3;
                ImageView img3 = (ImageView) rootView.findViewById(id);
                if (img3 != null) {
                    id = ResourceIds.stripImage4;
                    ImageView img4 = (ImageView) rootView.findViewById(id);
                    if (img4 != null) {
                        id = ResourceIds.stripImage5;
                        ImageView img5 = (ImageView) rootView.findViewById(id);
                        if (img5 != null) {
                            id = ResourceIds.stripImage6;
                            ImageView img6 = (ImageView) rootView.findViewById(id);
                            if (img6 != null) {
                                return new ImageStripBinding(container, container, img1, img2, img3, img4, img5, img6);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id of the first missing image into its full resource name,
        // which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}

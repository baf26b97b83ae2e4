/*
 * Shows a list of images in a grid with a trailing add cell, lets the user delete and reorder
 * them, and reports each change to an ImagePickViewListener. The adapter, the drag callback and
 * the picker listener all read and edit the same images list and the maxCount and disabled flags,
 * and each edit is followed by an adapter notify so the grid matches the list. The picker is built
 * lazily on first use, its selections go through addImages, and its upload callbacks move the
 * uploading counter that isUploading reads. A view inflated outside an Activity context fails when
 * the picker is first built.
 */
package com.bainuo.doctor.common.image_support.imghandle.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;

import app.common.core.base.image.picker.listener.ImagePickViewListener;
import app.net.base.core.http.OssUploader;
import core.common.ui.base.media.picker.model.ImageInfo;
import shared.common.base.core.media.picker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image picking grid: the chosen images plus an add cell. ImagePicker takes the images from the
 * album or camera, and once chosen they are uploaded through the OssUploader given to
 * setUploadFileApi. The host must pass its onActivityResult on to {@link #onActivityResult}.
 */
public class ImagePickerRecyclerView extends RecyclerView {
    /**
     * The one backing list: adapter positions 0 to size-1 map straight to it, and position size is
     * the add cell when one is shown.
     */
    private final List<ImageInfo> images = new ArrayList<>();
    /**
     * Kept as a field so setGridCount can change the span count after construction.
     */
    private final GridLayoutManager layoutManager;
    private final ItemTouchHelper touchHelper;
    private ImagePicker picker;
    private OssUploader uploader;
    private ImagePickViewListener listener;
    /**
     * Caps setListImage, addImages and the album selection, and decides whether the add cell
     * shows; lowering it does not drop images already held.
     */
    private int maxCount = 9;
    /**
     * Off by default, so long-press reordering needs setDragTouch(true).
     */
    private boolean dragTouch;
    private boolean disabled;
    /**
     * 正在上传的张数
     */
    private int uploading;

    public ImagePickerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Starts with 4 columns; the ItemTouchHelper is attached here, and DragCallback reads
     * dragTouch and disabled on each long press, so later setter calls take effect without
     * reattaching.
     */
    public ImagePickerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new GridLayoutManager(context, 4);
        setLayoutManager(layoutManager);
        setAdapter(new CellAdapter());
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(this);
    }

    /**
     * type 1 is the grid, the only layout; a gridCount of 0 or less keeps the current column count.
     */
    public void initLayout(int type, int gridCount) {
        // Guards against a zero span count, which GridLayoutManager does not accept.
        if (gridCount > 0) {
            setGridCount(gridCount);
        }
    }

    public void setGridCount(int count) {
        layoutManager.setSpanCount(count);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // A full refresh is needed because getItemCount depends on maxCount through the add cell.
        getAdapter().notifyDataSetChanged();
    }

    public void setDragTouch(boolean canTouch) {
        this.dragTouch = canTouch;
    }

    /**
     * When disabled, the add cell and the delete buttons are hidden and images cannot be dragged.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // Rebinding hides the delete buttons and the add cell; the drag check reads the flag live
        // and needs no refresh.
        getAdapter().notifyDataSetChanged();
    }

    public void setUploadFileApi(OssUploader uploader) {
        this.uploader = uploader;
        // Clearing the picker makes the next picker() call build a new one with this uploader.
        picker = null;
    }

    public void setImagePickViewListener(ImagePickViewListener listener) {
        this.listener = listener;
    }

    public boolean isUploading() {
        return uploading > 0;
    }

    public List<ImageInfo> getImages() {
        // Returns the same list object this view edits, so a caller's change to it skips the
        // adapter notify and the listener.
        return images;
    }

    public void setListImage(List<ImageInfo> list) {
        images.clear();
        if (list != null) {
            // Keeps only the first maxCount items, e.g. 12 given with maxCount 9 keeps the first
            // 9; unlike addImages, no listener is told.
            images.addAll(list.subList(0, Math.min(list.size(), maxCount)));
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Adds up to the free places of the grid.
     */
    public void addImages(List<ImageInfo> list) {
        // Takes only as many as there are free places: maxCount 9, 7 held, 5 offered gives min(5,
        // 2) = 2, the first two. Math.max(0, ...) turns a negative count, after maxCount was
        // lowered below the held size, into an empty take. The copy keeps added apart from the
        // caller's list, since subList is only a view of it.
        List<ImageInfo> added = new ArrayList<>(list.subList(0, Math.max(0, Math.min(list.size(), maxCount - images.size()))));
        images.addAll(added);
        getAdapter().notifyDataSetChanged();
        // The listener first gets just the new images, then the whole list.
        if (listener != null) {
            listener.onImagesAdded(added);
            listener.onImagesChanged(images);
        }
    }

    public void openAlbum() {
        // The picker may select only the free places, e.g. maxCount 9 with 3 held allows 6.
        picker().selector.setMaxCount(maxCount - images.size());
        picker().selector.show();
    }

    /**
     * activity is not used; the picker starts the camera from the activity this view is in.
     */
    public void openCamera(Activity activity) {
        picker().selector.openCamera();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Builds the picker if none exists yet, so results reach it even if this view was
        // recreated.
        picker().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops taking the picker's answers; uploads still running finish unseen.
     */
    public void release() {
        if (picker != null) {
            // Detaching the picker's listener keeps later selections and upload callbacks from
            // touching this view.
            picker.setListener(null);
        }
        listener = null;
    }

    /**
     * Builds the picker once and reuses it; getContext() must be an Activity or the cast throws.
     */
    private ImagePicker picker() {
        if (picker == null) {
            picker = new ImagePicker((Activity) getContext(), uploader);
            picker.setListener(new ImagePicker.Listener() {
                @Override
                public void onImagesSelected(boolean success, List<ImageInfo> list) {
                    // A failed selection adds nothing and tells the listener nothing.
                    if (success) {
                        addImages(list);
                    }
                }

                @Override
                public void onImageStateChanged(boolean state, ImageInfo item) {
                    // Each state report counts one more upload in progress; onImageUploaded counts
                    // it back down.
                    uploading++;
                }

                @Override
                public void onImageUploaded(boolean success, ImageInfo item) {
                    uploading--;
                    // Rebinds every cell whether or not the upload succeeded, then reports the
                    // whole list.
                    getAdapter().notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImagesChanged(images);
                    }
                }

                @Override
                public void onUploadProgress(String id, int progress) {
                }
            });
        }
        return picker;
    }

    private boolean hasAddCell() {
        // The add cell shows only while enabled and below maxCount, e.g. 9 of 9 hides it.
        return !disabled && images.size() < maxCount;
    }

    private class CellAdapter extends RecyclerView.Adapter<CellHolder> {
        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imagepick_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final CellHolder holder, int position) {
            // Only the position one past the last image can be the add cell, since getItemCount
            // adds it last.
            boolean add = position == images.size();
            holder.add.setVisibility(add ? VISIBLE : GONE);
            holder.image.setVisibility(add ? GONE : VISIBLE);
            holder.delete.setVisibility(add || disabled ? GONE : VISIBLE);
            if (add) {
                holder.add.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener returning true from onAddClick handles the tap itself; with
                        // no listener, or false, the album opens.
                        if (listener == null || !listener.onAddClick()) {
                            openAlbum();
                        }
                    }
                });
                // The add cell has no image, so the image and delete setup below is skipped.
                return;
            }
            ImageInfo info = images.get(position);
            // An image with a local path shows that file, even after upload; others show their URL.
            holder.image.setImageURI(!TextUtils.isEmpty(info.getPath()) ? Uri.fromFile(new File(info.getPath())) : Uri.parse(info.getUrl()));
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, because drags and deletes
                    // move holders; -1 or an out-of-range value, from a holder being removed, is
                    // ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || pos >= images.size()) {
                        return;
                    }
                    ImageInfo removed = images.remove(pos);
                    // A full refresh, since removing an image can bring the add cell back.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImagesDeleted(Collections.singletonList(removed));
                        listener.onImagesChanged(images);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra item for the add cell when hasAddCell holds, e.g. 3 images below the cap
            // give 4 items.
            return images.size() + (hasAddCell() ? 1 : 0);
        }
    }

    private static class CellHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final View add;
        final View delete;

        CellHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imagepick_img);
            add = itemView.findViewById(R.id.imagepick_add);
            delete = itemView.findViewById(R.id.imagepick_delete);
        }
    }

    /**
     * A long press drags an image to a new place; the add cell does not move.
     */
    private class DragCallback extends ItemTouchHelper.SimpleCallback {
        DragCallback() {
            // Drags may go in any of the four directions; swipe directions are 0, so swiping never
            // starts.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Read on each long press, so setDragTouch and setDisabled apply at once.
            return dragTouch && !disabled;
        }

        @Override
        public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
            // The add cell gets no drag directions, so it cannot be picked up.
            return holder.getAdapterPosition() < images.size() ? super.getDragDirs(recyclerView, holder) : 0;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Refuses to move an image onto the add cell's place, keeping the add cell last.
            if (toPosition >= images.size()) {
                return false;
            }
            // onMove is called for each place an image passes, so a long drag is a chain of single
            // swaps that keeps images and the adapter in step.
            Collections.swap(images, fromPosition, toPosition);
            getAdapter().notifyItemMoved(fromPosition, toPosition);
            if (listener != null) {
                listener.onImagesChanged(images);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder holder, int direction) {
        }
    }
}

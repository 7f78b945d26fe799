/*
 * RecyclerView adapter that shows one asset image per file name, loaded from "images/<name>"
 * through FileHandler, and passes taps to the listener with position and name. The context sits in
 * a static field so the static nested holder can build its FileHandler. Each new adapter
 * overwrites that field, so holders created afterwards use the latest context.
 */
package com.garnorix.toleranceextra.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.toleranceextra.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyImageHolder> {

    private final List<String> imageList;
    private final OnTypeSelectListener onTypeSelectListener;
    /**
     * Must be an Activity, because FileHandler.getAssetImage casts it to one when a holder loads
     * an image.
     */
    private static Context context;

    public ImageAdapter(List<String> imageList, Context context, OnTypeSelectListener onTypeSelectListener) {
        this.imageList = imageList;
        ImageAdapter.context = context;
        this.onTypeSelectListener = onTypeSelectListener;
    }

    @NonNull
    @Override
    public ImageAdapter.MyImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        return new MyImageHolder(view, onTypeSelectListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.MyImageHolder holder, int position) {
        String item = imageList.get(position);
        // Decodes the image from assets on every bind, on the calling thread.
        holder.setSwipeImage(item);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class MyImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final OnTypeSelectListener onTypeSelectListener;
        private String fileName;
        private final FileHandler fileHandler;

        public MyImageHolder(@NonNull View itemView, OnTypeSelectListener onTypeSelectListener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_screw_card);
            this.onTypeSelectListener = onTypeSelectListener;
            // Reads the static context at holder creation, so the adapter must be constructed
            // before any holder is made.
            fileHandler = new FileHandler(context);
            itemView.setOnClickListener(this);
        }

        void setSwipeImage(String item) {
            String path = "images/" + item;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(fileHandler.getAssetImage(path));
            // Stored at bind time, so a recycled holder reports the item it currently shows rather
            // than the one it was created for.
            this.fileName = item;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item has left the
            // adapter before the click is handled.
            onTypeSelectListener.OnTypeClick(getAdapterPosition(), fileName);
        }
    }

    public interface OnTypeSelectListener {
        void OnTypeClick(int position, String fileName);
    }
}

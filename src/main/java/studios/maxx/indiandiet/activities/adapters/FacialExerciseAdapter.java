/*
 * Shows a list of facial exercises as rows of an image, a title and a time, built from three
 * parallel lists that share positions. A tap on a row opens SingleItemFacialPreview with all three
 * lists and the tapped position, so that screen receives the whole sequence and the row to start
 * from.
 */
package studios.maxx.indiandiet.activities.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.SingleItemFacialPreview;

public class FacialExerciseAdapter extends RecyclerView.Adapter<FacialExerciseAdapter.FacialViewHolder>{

    /**
     * Parallel lists where entry i of each describes row i; the constructor replaces these empty
     * defaults with the caller's own list objects rather than copies.
     */
    ArrayList<Integer> images=new ArrayList<>();
    ArrayList<Integer> durations=new ArrayList<>();
    ArrayList<String> titles=new ArrayList<>();


    public FacialExerciseAdapter(ArrayList<Integer> images, ArrayList<Integer> durations, ArrayList<String> titles) {
        this.images = images;
        this.durations = durations;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // The row count comes from images alone, so durations and titles must hold at least as
        // many entries or binding throws an IndexOutOfBoundsException.
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final FacialViewHolder holder, final int position) {
        holder.image.setImageResource(images.get(position));
      // Underscores become spaces, so a title such as "side_plank" shows as "side plank".
      String title=titles.get(position).replaceAll("_"," ");
        holder.title.setText(title);
        // A duration of 45 is shown as "45 Sec".
        holder.time.setText(String.valueOf(durations.get(position))+" Sec");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(holder.itemView.getContext(), SingleItemFacialPreview.class);

                // The image ids travel under the key "animations" and the durations under "desc",
                // so the receiving screen must read these exact keys.
                myIntent.putIntegerArrayListExtra("animations", images);
                myIntent.putIntegerArrayListExtra("desc", durations);
                myIntent.putStringArrayListExtra("title", titles);
                // The position captured at bind time marks the tapped row; when a holder is
                // rebound, a new listener replaces this one with the new position.
                myIntent.putExtra("index", position);
                holder.itemView.getContext().startActivity(myIntent);
            }
        });
    }

    @NonNull
    @Override
    public FacialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facial_exerics,parent,false);
        return new FacialViewHolder(view);
    }

    public class FacialViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView title,time;

        public FacialViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.faceimage);
            title=itemView.findViewById(R.id.titlenext);
            time=itemView.findViewById(R.id.time);
        }
    }
}

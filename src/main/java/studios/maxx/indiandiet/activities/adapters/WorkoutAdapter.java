/*
 * Fills a list with workout rows, each a Lottie animation with a title and a time in seconds, from
 * three parallel lists indexed by position. Binding starts each row's animation, and a tap opens
 * SingleItemWorkoutPreview with the full lists plus the tapped index. The item_exercise layout
 * must provide the three views the holder looks up by id.
 */
package studios.maxx.indiandiet.activities.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

import java.util.ArrayList;

import studios.maxx.indiandiet.R;
import studios.maxx.indiandiet.activities.SingleItemWorkoutPreview;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> {

    /**
     * Parallel lists where entry i of each describes row i; the constructor swaps these empty
     * defaults for the caller's own lists.
     */
    ArrayList<Integer> animations=new ArrayList<>();
    ArrayList<Integer> durations=new ArrayList<>();
    ArrayList<String> titles=new ArrayList<>();

    public WorkoutAdapter(ArrayList<Integer> animations, ArrayList<Integer> durations, ArrayList<String> titles) {
        this.animations = animations;
        this.durations = durations;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // Only the animations list sets the row count, so durations and titles need at least as
        // many entries or onBindViewHolder throws an IndexOutOfBoundsException.
        return animations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkoutViewHolder holder, final int position) {
        holder.animationView.setAnimation(animations.get(position));
        // Ten repeats after the first run gives eleven plays before the animation stops.
        holder.animationView.setRepeatCount(10);
        // At 0.8 the animation plays slower than its authored speed, so each play takes 1.25 times
        // as long.
        holder.animationView.setSpeed(0.8f);
        holder.animationView.setRenderMode(RenderMode.HARDWARE);
        // Playback restarts on every bind, including when a row that scrolled away is bound again.
        holder.animationView.playAnimation();
        holder.titleView.setText(titles.get(position));
        holder.timeView.setText(String.valueOf(durations.get(position))+" Sec");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent myIntent = new Intent(holder.itemView.getContext(), SingleItemWorkoutPreview.class);

                // Image ids travel under "animations" and durations under "desc"; the receiver has
                // to use these exact keys.
                myIntent.putIntegerArrayListExtra("animations", animations);
                myIntent.putIntegerArrayListExtra("desc", durations);
                myIntent.putStringArrayListExtra("title", titles);
                // The index is the position from this bind; rebinding a holder installs a fresh
                // listener carrying its new position.
                myIntent.putExtra("index", position);
                holder.itemView.getContext().startActivity(myIntent);
            }
        });

    }

    @NonNull
    @Override
    public WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise,parent,false);
        return new WorkoutViewHolder(view);
    }
    public class WorkoutViewHolder extends RecyclerView.ViewHolder{
        LottieAnimationView animationView;
        TextView titleView,timeView;
        public WorkoutViewHolder(@NonNull View itemView) {
            super(itemView);
            animationView=itemView.findViewById(R.id.nextanimation);
                titleView=itemView.findViewById(R.id.titlenext);
                timeView=itemView.findViewById(R.id.time);
        }
    }

}

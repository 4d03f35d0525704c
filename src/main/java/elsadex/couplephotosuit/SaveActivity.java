/*
 * Displays the image at the path in Glob.shareuri, which must be set before this screen starts,
 * and returns a result when Home is tapped.
 */
package elsadex.couplephotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the picture just saved (Glob.shareuri). Home ends it with "ToHome", which closes the
 * editor too.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        ImageView ivSavedImage = (ImageView) findViewById(R.id.ivSavedImage);
        // Glide loads and decodes off the main thread, so the picture appears after onCreate
        // returns.
        Glide.with(this)
                .load(Glob.shareuri)
                .into(ivSavedImage);

        findViewById(R.id.ivHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a caller that used startActivityForResult receives this extra.
                setResult(RESULT_OK, new Intent().putExtra("ToHome", true));
                finish();
            }
        });
    }
}

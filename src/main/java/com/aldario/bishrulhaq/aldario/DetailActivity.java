/*
 * Shows one example read from the database by the id passed in the launching intent's extras, and
 * lets the user mark it done with a switch. onCreate fills the title, description, code and output
 * views from the query's cursor and keeps the row id and completion flag in fields. Toggling the
 * switch writes the new flag back through the helper, then restyles the switch from that flag via
 * refreshCompletionState.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;

public class DetailActivity extends AppCompatActivity implements  CompoundButton.OnCheckedChangeListener
{
    Switch completedSwitch;

    String exampleId;
    /**
     * Completion flag as stored: 0 means not completed, and any other value is treated as
     * completed by refreshCompletionState.
     */
    int completed;
    DatabaseHelper dbHelper ;


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        CharSequence text = isChecked ? "Hooooorey!" : "Not Yet....";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();


        if(isChecked){
            this.completed = 1;
        }
        else{
            this.completed = 0;
        }

        // Persist first, then redraw. refreshCompletionState calls setChecked with the value the
        // switch already holds, which does not fire this listener again, so there is no loop.
        this.dbHelper.updateExampleStatus(exampleId, completed);
        refreshCompletionState();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(),  "fonts/OpenSans-Bold.ttf");

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(boldFont);

        TextView code = (TextView) findViewById(R.id.code);
        code.setTypeface(font);

        TextView output = (TextView) findViewById(R.id.output);
        output.setTypeface(font);

        TextView description = (TextView) findViewById(R.id.description);
        description.setTypeface(font);






        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Requires extras carrying an "id" string; without any extras getExtras returns null and
        // this line throws.
        String id = b.getString("id");


        this.dbHelper = new DatabaseHelper(this);
        Cursor rs = this.dbHelper.queryExampleById(id);

        // Column positions are fixed: 0 is the id, 3 the title, 4 the description, 5 the code, 6
        // the output and 8 the completion flag. If several rows match, the last one wins; if none
        // match, the views keep their layout text and exampleId stays null.
        while (rs.moveToNext()) {
            this.exampleId = rs.getString(0);

            String cTitle = rs.getString(3).toString();
            String cDescription = rs.getString(4).toString();
            String cCode = rs.getString(5).toString();
            String cOutput = "OUTPUT \n--------------\n" + rs.getString(6).toString();
            this.completed = rs.getInt(8);


            title.setText(cTitle);
            description.setText(cDescription);
            code.setText(cCode);
            output.setText(cOutput);
        }
        rs.close();


        completedSwitch = (Switch) findViewById(R.id.switcher);
        completedSwitch.setTypeface(boldFont);

        // Runs before the listener is attached, so setting the initial checked state does not
        // write back to the database.
        refreshCompletionState();

        completedSwitch.setOnCheckedChangeListener(this);
    }

    public void refreshCompletionState()
    {

        if(this.completed == 0){
            this.completedSwitch.setTextColor(Color.rgb(255, 151, 151));
            this.completedSwitch.setText("Not Completed");
            this.completedSwitch.setChecked(false);
        }
        else{
            this.completedSwitch.setTextColor(Color.rgb(184, 250, 108));
            this.completedSwitch.setText("Completed");
            this.completedSwitch.setChecked(true);
        }
    }


}

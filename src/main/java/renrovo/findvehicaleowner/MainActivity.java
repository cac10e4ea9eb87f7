/*
 * Each tap of search reads the two fields' current text and starts a new GetDataAsync, so a second
 * tap while a lookup runs starts another one; the next screen or alert comes from that task.
 */
package renrovo.findvehicaleowner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import renrovo.findvehicaleowner.async.GetDataAsync;

/**
 * The start screen: the two parts of a registration and a search button that runs GetDataAsync.
 * dataModel holds the record that the lookup read, for DetailActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the record outlives this activity and DetailActivity reads it without an Intent
     * extra; the tests assign it directly.
     */
    public static DataModel dataModel;
    private EditText reg1, reg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        reg1 = findViewById(R.id.reg1);
        reg2 = findViewById(R.id.reg2);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes over untrimmed and unchecked, so empty parts still reach the
                // lookup.
                new GetDataAsync(MainActivity.this, reg1.getText().toString(), reg2.getText().toString()).execute();
            }
        });
    }
}

/*
 * A developer screen that fills a vertical RecyclerView with ten employees through
 * HomeContentAdapter's two-argument constructor. The show-selected button is wired to
 * ActivityClickListener action 21. That listener receives this activity, which exposes the adapter
 * as a public field.
 */
package id.obtalor.android.app.ui.tester;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeContentAdapter;
import app.employee.EmployeeItem;
import app.event.request.ActivityClickListener;

import id.obtalor.android.app.R;

import java.util.ArrayList;

/**
 * Developer screen: a multi-choice employee list (HomeContentAdapter's employee mode); the button
 * toasts the chosen names (ActivityClickListener action 21).
 */
public class MultiSelectRv extends AppCompatActivity {
    public HomeContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rv);
        ArrayList<EmployeeItem> employees = new ArrayList<>();
        // Ten demo items, named "Employee 1" to "Employee 10".
        for (int i = 1; i <= 10; i++) {
            employees.add(new EmployeeItem("Employee " + i));
        }
        // The adapter is kept in a public field so the button's listener can reach it through this
        // activity.
        adapter = new HomeContentAdapter(this, employees);
        RecyclerView list = findViewById(R.id.rv_employee);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The listener takes the action code first and then the activity.
        findViewById(R.id.btn_show_selected).setOnClickListener(new ActivityClickListener(21, this));
    }
}

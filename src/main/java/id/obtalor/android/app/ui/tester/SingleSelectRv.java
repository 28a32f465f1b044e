/*
 * A developer screen that shows ten employees through EmployeeChoiceAdapter in a vertical
 * RecyclerView. It wires the show-selected button to ActivityClickListener action 22, which
 * receives this activity and its public adapter field. It uses the same layout as the multi-choice
 * screen.
 */
package id.obtalor.android.app.ui.tester;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.employee.EmployeeItem;
import app.event.request.ActivityClickListener;
import app.selection.EmployeeChoiceAdapter;

import id.obtalor.android.app.R;

import java.util.ArrayList;

/**
 * Developer screen: a single-choice employee list (EmployeeChoiceAdapter); the button toasts the chosen
 * name (ActivityClickListener action 22).
 */
public class SingleSelectRv extends AppCompatActivity {
    public EmployeeChoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rv);
        ArrayList<EmployeeItem> employees = new ArrayList<>();
        // Ten demo items, named "Employee 1" to "Employee 10".
        for (int i = 1; i <= 10; i++) {
            employees.add(new EmployeeItem("Employee " + i));
        }
        // Unlike the multi-choice screen, this adapter takes only the list, with no context.
        adapter = new EmployeeChoiceAdapter(employees);
        RecyclerView list = findViewById(R.id.rv_employee);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Action 22 is this screen's action code, next to the multi-choice screen's 21.
        findViewById(R.id.btn_show_selected).setOnClickListener(new ActivityClickListener(22, this));
    }
}

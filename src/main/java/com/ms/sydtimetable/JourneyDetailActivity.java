package com.ms.sydtimetable;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the legs of the "route" extra as "Name - DEP" and "Name - ARR" rows, with a "------" row
 * between legs. A tap opens the row's station in StationViewer.
 */
public class JourneyDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.journey_detail);

        Route route = getIntent().getParcelableExtra("route");
        ArrayList<String> rows = new ArrayList<>();
        for (PartialRoute partialRoute : route.getPartialRouteList()) {
            if (rows.size() > 0) {
                rows.add("------");
            }
            rows.add(partialRoute.getDeparture().getName() + " - DEP");
            rows.add(partialRoute.getArrival().getName() + " - ARR");
        }

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, StationViewer.class);
            intent.putExtra("stationName", rows.get(position));
            startActivity(intent);
        });
    }
}

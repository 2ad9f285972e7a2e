package com.elrovan.app;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void home() {
        MainActivity a = launch(MainActivity.class);
        androidx.recyclerview.widget.RecyclerView r = a.findViewById(R.id.recycler);
        waitFor("home", () -> r.getAdapter() != null && r.getAdapter().getItemCount() > 0);
        assertNotNull(a);
    }
}

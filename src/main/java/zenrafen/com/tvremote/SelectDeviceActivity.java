/*
 * Shows a searchable list of brands for one device category and opens the matching remote screen
 * when a brand is tapped. The category comes from the "name" intent extra. bindView uses it to
 * pick a brand JSON asset and a toolbar title, and onNavigationItemClick uses the same string to
 * pick the target activity and the extra key. The brand list is shared by reference with
 * DeviceListRecycleAdapter, whose search filter rewrites it in place. So a tapped position and
 * arrayList.get(position) refer to the same filtered entry.
 */
package zenrafen.com.tvremote;

import zenrafen.com.tvremote.adapter.DeviceListRecycleAdapter;
import zenrafen.com.tvremote.model.BrandList;
import zenrafen.com.tvremote.utils.CommonFunction;
import zenrafen.com.tvremote.utils.CommonUtils;
import zenrafen.com.tvremote.view.UniversalFanActivity;
import zenrafen.com.tvremote.view.ui.activities.DVBRemoteActivity;
import zenrafen.com.tvremote.view.ui.activities.HomeTheaterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class SelectDeviceActivity extends AppCompatActivity implements DeviceListRecycleAdapter.OnItemClick {
  RecyclerView recyclerView;
  FrameLayout transparentSearchOverlay;
  ArrayList<BrandList> arrayList;
  DeviceListRecycleAdapter adapter;
  GifImageView qurekagif;
  AdView mAdView;
  /**
   * Category string from the launching intent. It is compared case-insensitively in both bindView
   * and onNavigationItemClick, so both if-chains must list the same category values.
   */
  String deviceName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_device);

    bindView();
  }

  private void bindView() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    TextView titleView = findViewById(R.id.titleToolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    // The launching intent must carry a "name" string extra. Without it deviceName is null and the
    // first equalsIgnoreCase call below throws NullPointerException.
    Bundle bundle = getIntent().getExtras();

    deviceName = bundle.getString("name");


    // An unrecognised category keeps this empty list, so the screen shows no rows and no tap can
    // reach onNavigationItemClick.
    arrayList = new ArrayList<>();


    if (deviceName.equalsIgnoreCase("TV")) {
      titleView.setText("Tv Brand");
      // Apart from the title text, the branches differ only in which asset file name is passed to
      // getBrandList.
      arrayList = new CommonUtils(this).getBrandList("brands.json");
    } else if (deviceName.equalsIgnoreCase("DVD")) {
      titleView.setText("DVD Brand");
      arrayList = new CommonUtils(this).getBrandList("dvdbrands.json");
    } else if (deviceName.equalsIgnoreCase("Projector")) {
      titleView.setText("Projector Brand");
      arrayList = new CommonUtils(this).getBrandList("projectorbrands.json");
    } else if (deviceName.equalsIgnoreCase("SETTOPBOX")) {
      titleView.setText("Set Top Box Brand");
      arrayList = new CommonUtils(this).getBrandList("settopboxbrands.json");
    } else if (deviceName.equalsIgnoreCase("Home")) {
      titleView.setText("Home Theater Brand");
      arrayList = new CommonUtils(this).getBrandList("hometheater.json");
    } else if (deviceName.equalsIgnoreCase("Fan")) {
      titleView.setText("Fan Brand");
      arrayList = new CommonUtils(this).getBrandList("fanbrands.json");
    }


    recyclerView = findViewById(R.id.recycleView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));


    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

    // The adapter stores this same list object as its visible list, not a copy. It also takes its
    // own snapshot copy to search against.
    adapter = new DeviceListRecycleAdapter(this, this, arrayList);
    recyclerView.setAdapter(adapter);
    CommonUtils.layoutAnimationSlideRight(recyclerView);

    qurekagif = findViewById(R.id.qurekagif);

    qurekagif.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The GIF view acts as a button; its tap is handed to CommonFunction.openCustomTab with
        // this activity as the context.
        CommonFunction.openCustomTab(SelectDeviceActivity.this);

      }
    });

  }


  /**
   * position is the row in the adapter's current, possibly filtered, list. Filtering edits
   * arrayList in place, so arrayList.get(position) is the tapped brand. TV, DVD and Projector
   * receive the brand under "name"; set-top box, home theater and fan use "brandname", and the
   * last two also get "type".
   */
  @Override
  public void onNavigationItemClick(View v, int position) {
    if (deviceName.equalsIgnoreCase("TV")) {
      startActivity(new Intent(SelectDeviceActivity.this, RemoteActivity.class).putExtra("name", arrayList.get(position).getBrand()));
    } else if (deviceName.equalsIgnoreCase("DVD")) {
      startActivity(new Intent(SelectDeviceActivity.this, DVDRemoteActivity.class).putExtra("name", arrayList.get(position).getBrand()));
    } else if (deviceName.equalsIgnoreCase("Projector")) {
      startActivity(new Intent(SelectDeviceActivity.this, ProjectorRemoteActivity.class).putExtra("name", arrayList.get(position).getBrand()));
    } else if (deviceName.equalsIgnoreCase("SETTOPBOX")) {
      startActivity(new Intent(SelectDeviceActivity.this, DVBRemoteActivity.class).putExtra("brandname", arrayList.get(position).getBrand()));
    } else if (deviceName.equalsIgnoreCase("Home")) {
      startActivity(new Intent(SelectDeviceActivity.this, HomeTheaterActivity.class).putExtra("brandname", arrayList.get(position).getBrand()).putExtra("type", deviceName));
    } else if (deviceName.equalsIgnoreCase("Fan")) {
      // A fan entry named "Universal Remote" (any letter case) opens UniversalFanActivity with no
      // extras. Other fan brands go to the same screen as home theaters.
      if (arrayList.get(position).getBrand().equalsIgnoreCase("Universal Remote")) {
        startActivity(new Intent(SelectDeviceActivity.this, UniversalFanActivity.class));
      } else {
        // Fans and home theaters share HomeTheaterActivity, so deviceName is passed as "type" (for
        // example "Fan") to tell them apart.
        startActivity(new Intent(SelectDeviceActivity.this, HomeTheaterActivity.class).putExtra("brandname", arrayList.get(position).getBrand()).putExtra("type", deviceName));
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);
    MenuItem menuItem = menu.findItem(R.id.menuSearch);
    // The search item's action view is cast to the AppCompat SearchView, so the menu resource must
    // declare that class or the cast fails.
    androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) menuItem.getActionView();
    searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the SearchView's default handling; the list is
        // already filtered while typing.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        // Each keystroke runs the adapter's Filter, which matches the text anywhere in a brand
        // name, not only at the start.
        adapter.getFilter().filter(s);
        return false;
      }
    });
    return true;
  }

  /**
   * Case-insensitive prefix match over the current list. For example "on" keeps "Onida" but not
   * "Sony".
   */
  private void filter(String text) {
    ArrayList<BrandList> filteredList = new ArrayList<>();
    for (BrandList item : arrayList) {
      if (item.getBrand().toLowerCase().startsWith(text.toLowerCase())) {
        filteredList.add(item);
      }
    }
    // When nothing matches, a toast is shown and the displayed list is left unchanged rather than
    // emptied.
    if (filteredList.isEmpty()) {
      Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
    } else {
      adapter.filterList(filteredList);
    }
  }

}

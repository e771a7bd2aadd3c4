/*
 * Runs the editing screen for a face photo. The picture passed in Global.tmpbitmap1 becomes the
 * background of the photoview layout, and a bapu6 view placed in the sticker layout receives
 * sticker images from ten resource categories, plus text rendered into bitmaps. Each editing mode
 * first snapshots photoview into bitmap1. button1 then bakes a capture of the main layout into a
 * new background, while button2 puts bitmap1 back. Save scales a capture of photoview to the size
 * of Global.tmpbitmap and writes a JPEG under DCIM; share inserts a snapshot into the shared image
 * store and opens a chooser. Interstitials are requested at start and after each close, and
 * offered after the first bake, after adding text and after a save.
 */
package com.pellavan.facemakeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import touch.code.bapu6;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class Edit_Frame extends Activity{

	
	
	Button button1,button2;
	RelativeLayout rll1,rll2,rll3;
	LinearLayout linerlayout1,linerlayout2;
	RelativeLayout rll4;
	ImageView addtext,removetext,addtext_next,removesticker,share,save;
	/**
	 * bitmap1 is the shared snapshot: every mode-entry click and the share click overwrite it from
	 * photoview, button1 overwrites it from the main layout, and button2 reads it back as the
	 * background.
	 */
	Bitmap bitmap1,bitmap2,bitmap3,bitmap4=null,cpture_bmp;
	
	/**
	 * textColor holds the colour for the next text bitmap. addTextView reads it and colorFont's OK
	 * writes it.
	 */
	int textColor = Color.WHITE,int3,int4 = 0,int2;
	String fieName,edittext1;
	
	ImageView hair_next,tika_next,eye_next,earing_next,necklase_next,lips_next,fancy_next,longs_next,round_next,shape_next;

	final Context mContext = this;
	Dialog dialog1,dialog;
	Button dialog_btn_close;
	AdView mAdView;
	/**
	 * photoSorter is created in onCreate and is the only child of the sticker layout. Both
	 * stickers and text bitmaps are handed to it through bapu_ni_moj.
	 */
	bapu6 photoSorter;
	Bitmap bitmap5,bitmap6,bitmap7,bitmap8,bitmap9;
	SharedPreferences sharedPrefs;
	private File mFileTemp;
	ProgressDialog pdLoading,pDialog;

	/**
	 * Fonts are loaded from assets by these exact names, case included. The font list in the text
	 * dialog is built from this same array, so a list position indexes it directly.
	 */
	String[] fonts_array = new String[] { "font16.ttf", "font17.TTF", "font18.TTF",
			"font19.ttf", "font20.ttf", "font1.ttf",
			"font2.ttf", "font3.ttf", "font4.TTF", "font5.TTF",
			"font6.TTF", "font7.TTF", "font8.TTF", "font9.TTF",
			"font10.TTF", "font11.TTF", "font12.TTF", "font13.TTF",
			"font14.OTF", "font15.TTF" };
	InterstitialAd mInterstitialAd;
	/**
	 * Starts true and is cleared on the first button1 click, so that click offers an interstitial
	 * once per activity instance.
	 */
	boolean temp1 = true;
	int trans=127;
	TextView text1,text2;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_frame);

		// The interstitial must exist before requestNewInterstitial below, because
		// requestNewInterstitial dereferences it without a null check.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// The banner is requested only when Global reports a network connection. Any exception
		// here is swallowed so that onCreate carries on; mAdView then stays null, which onPause
		// and onDestroy check for.
		try {
			if (Global.isNetworkConnected(getApplicationContext())) {

				mAdView = (AdView) findViewById(R.id.admob_banner);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();
				mAdView.loadAd(adRequest);
			}
		} catch (Exception exception) {
		}

		
		// Starts loading the first interstitial early so that a later showInterstitial call may
		// find it ready.
		requestNewInterstitial();
		
		
		String state = Environment.getExternalStorageState();
		// External storage is used only when it reports MEDIA_MOUNTED; otherwise the file is
		// placed in the app's private files directory.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");
		} else {
			mFileTemp = new File(getFilesDir(),"temp_photo.jpg");
		}
		bitmap8=Global.tmpbitmap1;
		
		
		addtext_next = (ImageView) findViewById(R.id.addtext_next);
		removetext = (ImageView) findViewById(R.id.remove_text123);
		addtext = (ImageView) findViewById(R.id.add_text123);
		
		hair_next=(ImageView)findViewById(R.id.hair_next);
		tika_next=(ImageView)findViewById(R.id.tika_next);
		eye_next=(ImageView)findViewById(R.id.eye_next);
		earing_next=(ImageView)findViewById(R.id.earing_next);
		necklase_next=(ImageView)findViewById(R.id.necklase_next);
		lips_next=(ImageView)findViewById(R.id.lips_next);
		fancy_next=(ImageView)findViewById(R.id.fancy_next);
		longs_next=(ImageView)findViewById(R.id.longs_next);
		round_next=(ImageView)findViewById(R.id.round_next);
		shape_next=(ImageView)findViewById(R.id.shape_next);
		
		save=(ImageView)findViewById(R.id.img_save);
		share=(ImageView)findViewById(R.id.img_share);
		
		
		
		button1=(Button)findViewById(R.id.button1);
		button2=(Button)findViewById(R.id.button2);
		
		rll1=(RelativeLayout)findViewById(R.id.rll1);
		
		linerlayout1=(LinearLayout)findViewById(R.id.linerlayout123);
		rll4= (RelativeLayout) findViewById(R.id.photoview);
		linerlayout2=(LinearLayout)findViewById(R.id.linerlayout2);
		
		removesticker=(ImageView)findViewById(R.id.img_remove_sticker);
		
		// The incoming photo is shown as the background of photoview rather than as an image view,
		// so later snapshots of photoview include it underneath whatever photoSorter draws.
		BitmapDrawable d = new BitmapDrawable(getResources(), bitmap8);
		rll4.setBackgroundDrawable(d);
		
		rll2 = (RelativeLayout)findViewById(R.id.sticker);
		
		photoSorter = new bapu6(Edit_Frame.this, null);

		// Clears the sticker layout first so that photoSorter is its single child.
		rll2.removeAllViews();
		rll2.addView(photoSorter);
		
		removesticker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				photoSorter.removeImage();
				
			}
		});
		
		// Leaves edit mode and makes the edits permanent. The main layout is captured into bitmap1
		// before removeAllImages is called, so the capture reflects the screen as it was; that
		// capture then becomes the new background of photoview.
		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.VISIBLE);

				RelativeLayout v = (RelativeLayout) findViewById(R.id.main);
				bitmap1 = loadBitmapFromView1(v);
				
				photoSorter.removeAllImages();
				
				BitmapDrawable d = new BitmapDrawable(getResources(), bitmap1);
				rll4.setBackgroundDrawable(d);
				
				removesticker.setVisibility(View.GONE);
				rll1.setVisibility(View.GONE);
				
				if (temp1 == true) {
					showInterstitial();
					temp1 = false;
				}
				
			}
		});
		// Leaves edit mode without a new capture. The background returns to bitmap1, which the
		// mode-entry click took from photoview before any items were placed, and then
		// removeAllImages is called.
		button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.VISIBLE);
				
				BitmapDrawable d = new BitmapDrawable(getResources(), bitmap1);
				rll4.setBackgroundDrawable(d);
				
				photoSorter.removeAllImages();
				
				removesticker.setVisibility(View.GONE);
				rll1.setVisibility(View.GONE);
			}
		});

		// Enters text mode by showing rll1 and the text toolbar, and stores a snapshot of
		// photoview in bitmap1 so that button2 can return to it.
		addtext_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.GONE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.VISIBLE);
				linerlayout2.setVisibility(View.GONE);

				bitmap1 = loadBitmapFromView1(rll4);
			}
		});

		addtext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each click builds a new dialog; the free_floating_dialog style comes from the
				// app's resources.
				final Dialog textDialog = new Dialog(Edit_Frame.this,
						R.style.free_floating_dialog);
				textDialog.setContentView(R.layout.edit_frame_t_d);
				final EditText editText = (EditText) textDialog
						.findViewById(R.id.dialog_editext1);

				ImageView dialog_close = (ImageView) textDialog
						.findViewById(R.id.dialog_close);
				// Closing the text dialog returns the screen to the main toolbar state: the remove
				// icon and rll1 are hidden, and linerlayout2 is shown.
				dialog_close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						textDialog.cancel();
						
						removesticker.setVisibility(View.GONE);
						rll1.setVisibility(View.GONE);
						linerlayout1.setVisibility(View.GONE);
						linerlayout2.setVisibility(View.VISIBLE);

					}
				});

				final Button colorButton = (Button) textDialog
						.findViewById(R.id.dialog_color);
				colorButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						colorFont(colorButton);

					}
				});

				ListAdapter fontAdapter = new ListAdapter(Edit_Frame.this,
						fonts_array);

				ListView fontList = (ListView) textDialog
						.findViewById(R.id.dialog_listview);
				fontList.setAdapter(fontAdapter);
				fontList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Picking a font commits the text. An empty field only shows a toast and
						// leaves the dialog open; otherwise the text is rendered in
						// fonts_array[position], kept in edittext1, the dialog is closed and an
						// interstitial is offered.
						if (!editText.getText().toString().equals("")) {
							addTextView(editText.getText().toString(), position);
							edittext1 = editText.getText().toString();

							textDialog.cancel();
							showInterstitial();
						} else {
							Toast.makeText(Edit_Frame.this, "Add Text", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

				textDialog.show();

			}
		});

		// Shows the remove icon, then calls removeImage on photoSorter.
		removetext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				photoSorter.removeImage();
			}
		});
		
		// The ten category clicks share one pattern: show the remove icon and rll1, hide both
		// toolbars, snapshot photoview into bitmap1 for button2, then open the picker. The
		// category codes run from hair 1 through tika 2, eye 3, earing 4, necklase 5, lips 6,
		// fancy 7, longs 8 and round 9 to shape 10.
		hair_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(1);
			}
		});
		tika_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(2);
				
			}
		});
		eye_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(3);
				
			}
		});
		earing_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(4);
				
			}
		});
		necklase_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(5);
				
			}
		});
		lips_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(6);
				
			}
		});
		fancy_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(7);
				
			}
		});
		longs_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(8);
				
			}
		});
		round_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(9);
				
			}
		});
		shape_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removesticker.setVisibility(View.VISIBLE);
				rll1.setVisibility(View.VISIBLE);
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.GONE);
				
				bitmap1 = loadBitmapFromView1(rll4);
				showDial(10);
				
			}
		});
		
		// Captures photoview through its drawing cache and names the file with a random UUID. The
		// cache is switched off only after SaveImage has written the capture.
		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				View child_rel = findViewById(R.id.photoview);
				child_rel.setDrawingCacheEnabled(true);
				cpture_bmp = child_rel.getDrawingCache();
				fieName = UUID.randomUUID().toString();
				// The capture is stretched to the size of Global.tmpbitmap without filtering. For
				// example, a 1080x1200 view with a 2000x2500 source is saved at 2000x2500.
				int w = Global.tmpbitmap.getWidth();
				int h = Global.tmpbitmap.getHeight();
				cpture_bmp = Bitmap.createScaledBitmap(cpture_bmp, w, h, false);
				// SaveImage reads fieName and cpture_bmp from the fields, so both must be set
				// before this call; only the quality of 50 comes through the parameter.
				SaveImage(fieName, 50, cpture_bmp);
				child_rel.setDrawingCacheEnabled(false);
			}
		});
		
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share uses a fresh snapshot of photoview, which also replaces bitmap1.
				bitmap1 = loadBitmapFromView1(rll4);

				try {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("image/*");
					sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap1));
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "-"+ getApplicationContext().getResources().getString(R.string.app_name) + "\n(https://play.google.com/store/apps/details?id=" + getPackageName() + ")");
					startActivity(Intent.createChooser(sharingIntent, "Share image using"));
				} catch (Exception exception) {

					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("*/*");
					sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap1));
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "-"+ getApplicationContext().getResources().getString(R.string.app_name) + "\n(https://play.google.com/store/apps/details?id=" + getPackageName() + ")");
					startActivity(Intent.createChooser(sharingIntent, "Share image using"));
				}

			}
		});
		
		

	}

	
	
	
	
	
	
	
	/**
	 * Opens a sticker picker for category num, from 1 to 10. The dialog cannot be cancelled by
	 * back or outside taps, so it closes only through its close button or a pick. For any other
	 * num the grid gets no adapter.
	 */
	public void showDial(final int num){
		dialog1 = new Dialog(Edit_Frame.this);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setCancelable(false);
		dialog1.setContentView(R.layout.gridview_dialog1);

		dialog_btn_close = (Button) dialog1.findViewById(R.id.dialog_close_s);
		// Closing without a pick returns the screen to the main toolbar state, the same as closing
		// the text dialog.
		dialog_btn_close.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog1.dismiss();
				linerlayout1.setVisibility(View.GONE);
				linerlayout2.setVisibility(View.VISIBLE);
				removesticker.setVisibility(View.GONE);
				rll1.setVisibility(View.GONE);
			}
		});

		
		// The grid shows the Global *_extra arrays for codes 1 to 8, while a pick decodes from the
		// plain array at the same position. Each pair must therefore line up index for index.
		// Codes 9 and 10 use one array for both.
		if (num==1) {
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterHair(Edit_Frame.this, Global.img_hair_extra));
		}else if(num==2){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterTika(Edit_Frame.this, Global.img_tika_extra));
		}else if(num==3){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterEye(Edit_Frame.this, Global.img_eye_extra));
		}else if(num==4){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterEyering(Edit_Frame.this, Global.img_ear_extra));
		}else if(num==5){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterNecklase(Edit_Frame.this, Global.img_necklase_extra));
		}else if(num==6){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterLips(Edit_Frame.this, Global.img_lips_extra));
		}else if(num==7){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterFancy(Edit_Frame.this, Global.img_fancy_extra));
		}else if(num==8){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterLong(Edit_Frame.this, Global.img_long_extra));
		}else if(num==9){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterRound(Edit_Frame.this, Global.img_round));
		}else if(num==10){
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterShape(Edit_Frame.this, Global.img_shape));
		}
		
		GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
		// The listener is attached after the adapter branches, so it applies to whichever adapter
		// was set.
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				BitmapDrawable drawable = null;
				// Decodes the full resource for the picked cell. With num 3 and position 4, for
				// example, the sticker is Global.img_eye[4].
				if (num==1) {
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_hair[position]));
				}else if(num==2){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_tika[position]));
				}else if(num==3){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_eye[position]));
				}else if(num==4){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_ear[position]));
				}else if(num==5){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_necklase[position]));
				}else if(num==6){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_lips[position]));
				}else if(num==7){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_fancy[position]));
				}else if(num==8){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_long[position]));
				}else if(num==9){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_round[position]));
				}else if(num==10){
					drawable = new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), Global.img_shape[position]));
				}
								
				// The dialog closes after the hand-off, but rll1 and the remove icon stay visible,
				// so the screen remains in edit mode for placing the new item.
				photoSorter.bapu_ni_moj(getApplicationContext(), drawable);
				dialog1.dismiss();
			}
		});

		dialog1.show();
	}
	
	
	

	@SuppressLint("InlinedApi")
	private void SaveImage(String fileName, int quality, Bitmap bitmap) {
		// Target directory is external storage, then DCIM, then a folder named after the app_name
		// string, ending in a slash.
		String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory().toString()+ "/" + Environment.DIRECTORY_DCIM + "/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";

		
		try {
			File sddir = new File(SCREENSHOTS_LOCATIONS);
			// mkdirs creates any missing parent folders. Its result is not checked, so a failure
			// shows up later as an exception from createNewFile or the stream.
			if (!sddir.exists()) {
				sddir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The scan intent is prepared with the file URI now but is broadcast only after the
			// bytes are written, so the media scanner finds a complete JPEG.
			File file = new File(SCREENSHOTS_LOCATIONS, fieName + ".jpg");
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			file.createNewFile();
			// The stream opens in append mode. A fresh UUID name means the file is new, so the
			// JPEG starts at offset zero.
			FileOutputStream output = new FileOutputStream(file, true);
			cpture_bmp.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
			output.write(bytes.toByteArray());
			output.close();
			sendBroadcast(mediaScanIntent);
			Toast.makeText(getApplicationContext(), "Image saved",Toast.LENGTH_SHORT).show();
			// On success the app moves to Gridview_For_Save in a cleared task and finishes this
			// screen. The interstitial is offered after that.
			Intent intent = new Intent(Edit_Frame.this, Gridview_For_Save.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			showInterstitial();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved",Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved",Toast.LENGTH_SHORT).show();
		}
	}

	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// insertImage stores the bitmap in the shared image collection and returns its content URI
		// as a string, or null when the store refuses it; then the share goes without the picture.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
				inImage, "Title", null);
		if (path == null) {
			Toast.makeText(inContext, "Image not shared",Toast.LENGTH_SHORT).show();
			return null;
		}
		return Uri.parse(path);
	}

	/**
	 * Renders text into its own bitmap at text size 150, using fonts_array[position] and the
	 * current textColor. The bitmap is handed to photoSorter like a sticker.
	 */
	private void addTextView(String text, int position) {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				fonts_array[position]);
		Paint textPaint = new Paint();
		textPaint.setTextSize(150);
		textPaint.setTypeface(tf);
		// The colour is read at creation time, so a colour picked later affects only texts added
		// afterwards. It starts as opaque white.
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.LEFT);
		// Ascent is negative, so the baseline is its magnitude rounded. For example, an ascent of
		// -139.2 gives (int)139.7 = 139, which puts the tallest glyphs at the top edge.
		float baseline = (int) (-textPaint.ascent() + 0.5f);
		float width = textPaint.measureText(text);
		// Width is the measured text width rounded to the nearest pixel. Height is baseline plus
		// descent plus 50, truncated, leaving a 50-pixel transparent band below the descenders.
		// createBitmap throws if either size comes out as zero.
		Bitmap image = Bitmap.createBitmap((int) (width + 0.5f),
				(int) (baseline + textPaint.descent() + 50),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, textPaint);
		BitmapDrawable d=new BitmapDrawable(getResources(),image);
		photoSorter.bapu_ni_moj(getApplicationContext(), d);
	}

	

	public void setEffects(View v) {

	}

	//Color font
	private void colorFont(final Button button) {
		// The picker opens at white whatever the current colour is. Cancel keeps the previous
		// textColor, and OK stores the new colour for later texts and tints the button.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.WHITE,new OnAmbilWarnaListener() {

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						button.setBackgroundColor(color);
						textColor = color;
					}
				});

		dialog.show();

	}

	
	/**
	 * Shows t as a short toast against the application context.
	 */
	public void make_toast(String t){
		Toast.makeText(getApplicationContext(), t,Toast.LENGTH_SHORT).show();
	}
	/**
	 * Returns a new ARGB bitmap the size of orijnal: orijnal is drawn with alpha1, then gelen,
	 * stretched to the same size without filtering, with alpha2 on top. Alpha runs from 0 to 255,
	 * so 255 and 127 give an opaque base with the overlay at about half strength.
	 */
	public static Bitmap setEffect(Bitmap orijnal,Bitmap gelen,int alpha1,int alpha2)
	{

		int w = orijnal.getWidth();
		int h = orijnal.getHeight();
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Bitmap gelenimage = Bitmap.createScaledBitmap(gelen, w, h, false);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setAlpha(alpha1);
		canvas.drawBitmap(orijnal, 0, 0, paint);

		Paint paint2 = new Paint();

		paint2.setAlpha(alpha2);
		canvas.drawBitmap(gelenimage, 0,0, paint2);

		return result;
	}
	
	/**
	 * Renders a layout into a new bitmap. If the layout has not been measured yet, it is measured
	 * and laid out at the origin using its own measured size. Otherwise its current width and
	 * height are used and it is re-laid out at its current bounds. Either way createBitmap throws
	 * when a size is zero.
	 */
	private Bitmap loadBitmapFromView1(RelativeLayout v) {
			Bitmap _b;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			_b = Bitmap.createBitmap(v.getMeasuredWidth(),v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(_b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			_b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(_b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}

		return _b;
	}
	

	
	
	

	@Override
	protected void onDestroy() {
		// The banner exists only when onCreate found a network, hence the null check in both
		// lifecycle methods.
		if (mAdView != null) {
			mAdView.destroy();
		}
		// System.gc is only a hint to the runtime to reclaim the large bitmaps held by this
		// screen.
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();

	}

	/**
	 * Shows the interstitial only if one has finished loading. Otherwise the call just starts a
	 * load, so an early trigger produces no ad.
	 */
	private void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {

		// Skips the request when an ad is already loaded. onAdClosed calls this method, so a new
		// ad starts loading as soon as the previous one is dismissed.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}

	}
	
	
	
	@Override
	protected void onRestart() {
	    super.onRestart();
	}
	
	@SuppressLint("InlinedApi")
	@Override
    public void onBackPressed() {
		            // Back does not pop to the previous screen. It starts MakeupAct in a new
		            // cleared task and finishes this one, which discards the current edits.
		            Intent intent = new Intent(Edit_Frame.this, MakeupAct.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
	}

	}

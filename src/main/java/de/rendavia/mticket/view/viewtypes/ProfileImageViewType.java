/*
 * Form field that holds a profile picture taken from the gallery, the camera, a contact photo or
 * an encoded string value. Each source ends in processBitmap or setBitmap, which replace the
 * bitmap, or in setText3, which stores decoded bytes. The image lives as raw bytes (imageData) or
 * as a Bitmap, and either form is derived from the other on demand. Activity results arrive in
 * onActivityResult with request code 10 (camera), 11 (gallery) or 12 (camera permission). When the
 * state is saved, the image goes into private SharedPreferences and only its key goes into the
 * Bundle.
 */
package de.rendavia.mticket.view.viewtypes;

import de.rendavia.gson.StringBuilders;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtil;
import de.rendavia.mticket.crypto.CryptoUtils;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.validator.FieldValidator;
import de.rendavia.mticket.view.validator.ValidatorList;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.EmptyFieldViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ProfileImageViewType extends ViewType {

	private static final String TAG = "ViewTypeProfileImage";
	/**
	 * Subfolder of the app cache directory where startCameraCapture puts the camera's output file.
	 */
	private static final String CACHE_DIRECTORY = "tickeos_cache";
	/**
	 * Private SharedPreferences file that holds Base64 image data from onCreateState until
	 * onRestoreState reads it and then clears it.
	 */
	private static final String PREFERENCES_FILE = "viewTypeProfileImage";

	private ImageView imageView;
	private TextView hintView;
	/**
	 * EXIF orientation of the latest picked or captured image; processBitmap rotates the image by
	 * this value.
	 */
	private int orientation;

	private Bitmap bitmap;
	private Uri tempUri = null;
	/**
	 * Absolute path of the camera output file, kept next to tempUri so onActivityResult can decode
	 * it and clearTempFiles can delete it.
	 */
	private String tempFile = null;
	/**
	 * imageData and bitmap are two forms of the same image; either may be null, hasImage is true
	 * if either is set, and getBitmap and getImageBytes fill in the missing form lazily.
	 */
	private byte[] imageData = null;
	/**
	 * True when imageData is the master copy, as after setText3 or a restore of bytes; false when
	 * the bitmap is, as after processBitmap or setBitmap. onCreateState saves whichever form is
	 * the master.
	 */
	private boolean dataIsSource;
	/**
	 * Set whenever the image changes; updateView pushes the bitmap into the ImageView only while
	 * this is true.
	 */
	private boolean imageViewStale = true;
	/**
	 * valueModified makes populateJson choose between "keep" and the image bytes;
	 * valueSavingEnabled false makes populateJson write nothing; userSetValue is set on a
	 * successful camera or gallery result and is saved and restored with the state.
	 */
	private boolean userSetValue = false, valueModified, valueSavingEnabled = true;
	/**
	 * URI whose load failed for lack of storage permission; enable() retries it once.
	 */
	private Uri selectedUri = null;

	public ProfileImageViewType(FormView formView) {
		super(formView);
	}

	/**
	 * Static setter used by PermissionGrantListener; it returns the URI it stored.
	 */
	public static Uri setSelectedUri(ProfileImageViewType owner, Uri uri) {
		owner.selectedUri = uri;
		return uri;
	}

	@Override
	public void onCreateState(Bundle bundle) {
		bundle.putParcelable(createTrackingTag(ProfileImageViewType.class, "TEMP_URI"), tempUri);
		bundle.putString(createTrackingTag(ProfileImageViewType.class, "TEMP_FILE"), tempFile);

		boolean hasImage = hasImage();
		bundle.putBoolean(createTrackingTag(ProfileImageViewType.class, "HAS_BITMAP"), hasImage);
		// The image is written to SharedPreferences under the key CryptoUtils.hash gives for its
		// Base64 text, and the bundle keeps only that key; without a context no image is saved.
		if (hasImage && getContext() != null) {
			bundle.putBoolean(createTrackingTag(ProfileImageViewType.class, "DATA_IS_SOURCE"), dataIsSource);
			SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
			// Only the master form is saved, and the IllegalStateExceptions enforce the rule that
			// the form named by dataIsSource is not null.
			if (dataIsSource) {
				if (imageData == null) {
					throw new IllegalStateException("data == null");
				}

				String base64 = Base64.encodeToString(imageData, Base64.NO_WRAP);
				String key = CryptoUtils.hash(base64);
				editor.putString(key, base64);
				bundle.putString(createTrackingTag(ProfileImageViewType.class, "IMAGE_DATA"), key);
			} else {
				if (bitmap == null) {
					throw new IllegalStateException("bitmap == null");
				}

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The bitmap is saved here at JPEG quality 100, while getImageBytes uses quality
				// 80 for the submitted value.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				String base64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
				String key = CryptoUtils.hash(base64);
				editor.putString(key, base64);
				bundle.putString(createTrackingTag(ProfileImageViewType.class, "BITMAP"), key);
			}
			// apply() writes the preferences in the background; the bundle entries are in place
			// either way.
			editor.apply();
		}

		bundle.putBoolean(createTrackingTag(ProfileImageViewType.class, "USER_SET_VALUE"), userSetValue);
		bundle.putBoolean(createTrackingTag(ProfileImageViewType.class, "VALUE_IS_MODIFIED"), valueModified);
		bundle.putParcelable(createTrackingTag(ProfileImageViewType.class, "SELECTED_URI"), selectedUri);
	}

	@Override
	public void onRestoreState(Bundle bundle) {
		// restore temp file vars
		tempUri = bundle.getParcelable(createTrackingTag(ProfileImageViewType.class, "TEMP_URI"));
		tempFile = bundle.getString(createTrackingTag(ProfileImageViewType.class, "TEMP_FILE"));

		// restore image data if it had existed in first place
		if (bundle.getBoolean(createTrackingTag(ProfileImageViewType.class, "HAS_BITMAP")) && getContext() != null) {
			SharedPreferences preferences = getContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
			// The assignment inside the condition restores dataIsSource and also chooses which key
			// to read, IMAGE_DATA or BITMAP.
			if (dataIsSource = bundle.getBoolean(createTrackingTag(ProfileImageViewType.class, "DATA_IS_SOURCE"))) {
				imageData = Base64.decode(preferences.getString(bundle.getString(createTrackingTag(ProfileImageViewType.class, "IMAGE_DATA")), null), Base64.NO_WRAP);
			} else {
				byte[] imageData = Base64.decode(preferences.getString(bundle.getString(createTrackingTag(ProfileImageViewType.class, "BITMAP")), null), Base64.NO_WRAP);
				// A restored bitmap is decoded here, and imageData stays null until getImageBytes
				// builds it again.
				bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			}
			// Every entry in the preferences file is removed once read, so the stored image lasts
			// for one restore only.
			preferences.edit().clear().apply();
		}

		// other state vars
		userSetValue = bundle.getBoolean(createTrackingTag(ProfileImageViewType.class, "USER_SET_VALUE"));
		valueModified = bundle.getBoolean(createTrackingTag(ProfileImageViewType.class, "VALUE_IS_MODIFIED"));
		selectedUri = bundle.getParcelable(createTrackingTag(ProfileImageViewType.class, "SELECTED_URI"));

		// Forces updateView to push the restored image into the ImageView.
		imageViewStale = true;
		updateView();
	}

	@Override
	public void handleClick(BaseViewHolder holder) {
		// The neutral button starts a gallery pick with request 11 and the positive button starts
		// a camera capture; if no gallery app exists, an error dialog is shown and the error is
		// tracked.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext()).setMessage(R.string.tickeos_msg_pick_or_capture_profileimage).setNeutralButton(R.string.tickeos_btn_profileimage_pick, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");

				try {
					startActivityForResult2(intent, 11);
				} catch (ActivityNotFoundException e) {
					ErrorDialogBuilder.createBuilder(getContext()).setMessage(R.string.tickeos_msg_image_pick_activity_not_found).show();
					TrackerManager.getTracker().trackErrorEvent("global", getContext().getString(R.string.tickeos_msg_image_pick_activity_not_found));
				}

			}
		}).setPositiveButton(R.string.tickeos_btn_profileimage_capture, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				startCameraCapture();
			}
		});

		// Delete is offered only when there is an image to clear.
		if (hasImage()) {
			alertDialogBuilder = alertDialogBuilder.setNegativeButton(R.string.tickeos_btn_delete, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					clearImage();
				}
			});
		}

		alertDialogBuilder.show();
	}

	@Override
	public ValidatorList createValidators() {
		// Validators come from the "validators" array in the field JSON. Null entries and types
		// FieldValidator does not support are skipped, and the base class's validators are added
		// after these.
		JsonElement validatorsElement = getFieldModel().getJson().get("validators");

		ValidatorList validatorList = new ValidatorList();
		if (!GsonProvider.isNull(validatorsElement)) {
			JsonArray validatorsArray = validatorsElement.getAsJsonArray();

			for (JsonElement currentValidator : validatorsArray) {
				if (GsonProvider.isNull(currentValidator)) {
					continue;
				}

				JsonObject validator = currentValidator.getAsJsonObject();
				String type = validator.get("type").getAsString();

				FieldValidator fieldValidator = null;
				if (FieldValidator.isSupportedType(type)) {
					fieldValidator = new FieldValidator(this, type, validator);

				}

				if (fieldValidator != null) {
					validatorList.add(fieldValidator);
				}
			}
		}

		validatorList.addAll(super.createValidators());
		return validatorList;
	}

	@Override
	public boolean isEmptyValue(boolean checkHidden) {
		// Emptiness depends only on whether an image exists; checkHidden is not used.
		return !hasImage();
	}

	@Override
	public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField productField) {
		// The image and hint views are kept in fields that updateView reads, so updateView only
		// works after this method has run.
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_icon, getFieldView(), false);
		imageView = (ImageView) v.findViewById(R.id.img_icon);
		hintView = (TextView) v.findViewById(R.id.tv_hint);
		return new EmptyFieldViewHolder(v);
	}

	@Override
	public void updateViewHolder(BaseViewHolder viewHolder, String filter, int reason) {
		// The image and hint are refreshed only when reason is 1; the base class is called for
		// every reason.
		if (reason == 1) {
			updateView();
		}

		super.updateViewHolder(viewHolder, filter, reason);
	}

	public void setValueSavingEnabled(boolean enabled) {
		valueSavingEnabled = enabled;
	}

	@Override
	public void populateJson(JsonObject dataObject, boolean isPreValidate, boolean onlyVisible) {
		// Nothing is written while saving is disabled or while there is no image. An unchanged
		// image is sent as the marker "keep", which setText3 also accepts; a changed one is sent
		// as unwrapped Base64 of getImageBytes.
		if (valueSavingEnabled && hasImage()) {
			if (!valueModified) {
				putString2(dataObject, "keep");
			} else {
				putString2(dataObject, Base64.encodeToString(getImageBytes(), Base64.NO_WRAP));
			}
		}
	}

	@Override
	public void enable() {
		super.enable();
		// A non-null selectedUri means a gallery load failed on missing storage permission. It is
		// cleared before the retry, and the retry passes false so it cannot request permission
		// again.
		if (selectedUri != null) {
			// user has earlier selected an image, but permission dialog had been shown, try again
			Uri imageUri = selectedUri;
			selectedUri = null; // prevent loops
			tryLoadExternalImage(imageUri, false);
		}
	}

	@Override
	public void setText3(final String value) {
		// Input and validation are reset on every call, even when the value turns out unchanged.
		clearInput();
		resetValidation();

		// value == "keep" indicates we don't expect any value modification
		if (value != null && !"keep".equals(value)) {
			byte[] imageData = Base64.decode(value, 0);

			// only apply change if the value is actually different
			if (this.imageData == null || !Arrays.equals(imageData, this.imageData)) {
				JsonElement defaultElement = getDefaultElement();
				// valueModified is true only when the value differs from the field's default. For
				// example, a default of "abc" and a value "abc" give false; a default that is not
				// a primitive is compared as "", so any non-empty value counts as modified.
				valueModified = !value.equals(defaultElement instanceof JsonPrimitive ? defaultElement.getAsString() : ""); // other value than initial default value doesn't count as modify
				dataIsSource = true;
				this.imageData = imageData;
				// The old bitmap is dropped, and getBitmap decodes the new bytes when updateView
				// asks for them.
				bitmap = null;
				imageViewStale = true;
				getFieldView().refresh();
			}
		}

		updateView();
	}

	/**
	 * Revokes the URI grant and deletes the capture file. Each part runs only when it is set and
	 * is then reset to null, so calling this again does nothing.
	 */
	private void clearTempFiles() {
		if (tempUri != null) {
			getContext().revokeUriPermission(tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			tempUri = null;
		}

		if (tempFile != null) {
			new File(tempFile).delete();
			tempFile = null;
		}
	}

	private void updateView() {
		// Without an image, the default user picture is set each time; with one, the bitmap is set
		// only while imageViewStale is true.
		if (!hasImage()) {
			imageView.setImageResource(R.drawable.tickeos_default_user_image);
		} else if (imageViewStale) {
			imageView.setImageBitmap(getBitmap());
			imageViewStale = false;
		}

		// The field's own hint is used first; the generic edit hint is used when the field view,
		// the field or its hint is null.
		if (getFieldView() != null
				&& getFieldView().getField() != null
				&& getFieldView().getField().getHint() != null) {
			hintView.setText(getFieldView().getField().getHint());

		} else {
			hintView.setText(R.string.tickeos_fieldhint_profileimage_edit);

		}
	}

	public boolean hasImage() {
		return imageData != null || bitmap != null;
	}

	public Bitmap getBitmap() {
		// Decodes imageData on the first call and keeps the result; returns null when there is no
		// image or decoding fails.
		if (bitmap == null && imageData != null) {
			bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		}

		return bitmap;
	}

	public byte[] getImageBytes() {
		// Compresses the bitmap to JPEG quality 80 on the first call and keeps the bytes in
		// imageData, so later populateJson calls reuse them.
		if (imageData == null && bitmap != null) {
			ByteArrayOutputStream imageOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, imageOutputStream);
			imageData = imageOutputStream.toByteArray();
		}

		return imageData;
	}

	public void setBitmap(Bitmap bitmap) {
		// Passing the current bitmap returns early, so that bitmap is not recycled while it is
		// still in use.
		if (bitmap == this.bitmap) {
			return;
		}

		if (this.bitmap != null) {
			this.bitmap.recycle();
		}

		// The new bitmap becomes the master copy, the old bytes are dropped and the value counts
		// as modified.
		dataIsSource = false;
		imageData = null;
		valueModified = true;
		resetValidation();
		this.bitmap = bitmap;
		imageViewStale = true;
		updateView();
	}

	public void startCameraCapture() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Any earlier capture file and URI grant are released before a new file is made.
		clearTempFiles();

		File cacheDir = new File(getContext().getCacheDir(), CACHE_DIRECTORY);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		// The file is named "profile_" plus the current time in milliseconds plus ".jpg".
		File file = new File(cacheDir, StringBuilders.newStringBuilder("profile_").append(System.currentTimeMillis()).append(".jpg").toString());
		tempFile = file.getAbsolutePath();
		// The FileProvider authority is the package name plus ".tickeos_fileprovider";
		// getUriForFile only accepts an authority that the app declares as a provider.
		Uri photoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".tickeos_fileprovider", file);
		tempUri = photoUri;

		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		// If no app can handle the capture intent, an error dialog is shown and the error is
		// tracked.
		ComponentName resolveActivity = takePictureIntent.resolveActivity(getContext().getPackageManager());
		if (resolveActivity != null) {
			// If PermissionUtil reports the camera permission and it is not yet granted, the
			// permission is requested with code 12, and onActivityResult restarts the capture for
			// that code. Otherwise the camera app gets read and write access to the URI and is
			// launched with code 10.
			if (PermissionUtil.hasPermission(getContext(), Manifest.permission.CAMERA) && !(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
				getContainer().requestPermissions(new String[]{Manifest.permission.CAMERA}, 12);
			} else {
				getContext().grantUriPermission(resolveActivity.getPackageName(), photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				tempUri = photoUri;
				takePictureIntent.setComponent(resolveActivity);

				startActivityForResult2(takePictureIntent, 10);
			}
		} else {
			ErrorDialogBuilder.createBuilder(getContext()).setMessage(R.string.tickeos_msg_capture_activity_not_found).show();
			TrackerManager.getTracker().trackErrorEvent("global", getContext().getString(R.string.tickeos_msg_capture_activity_not_found));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Code 12 runs startCameraCapture again, which makes a fresh temp file.
		if (requestCode == 12) {
			startCameraCapture();
		} else if (requestCode == 10) {
			// Photo taken
			if (tempUri != null) {
				// The camera app's URI grant is revoked on any result, including a cancel.
				getContext().revokeUriPermission(tempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				tempUri = null;
			}

			if (resultCode == Activity.RESULT_OK) {
				userSetValue = true;

				try {
					// Orientation is read from the temp file's EXIF before decoding, so
					// processBitmap can rotate the image.
					ExifInterface exif = new ExifInterface(tempFile);
					orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
					LogCat.v(TAG, "mOrientation: " + orientation);
				} catch (IOException e) {
					e.printStackTrace();
				}

				Bitmap image = BitmapFactory.decodeFile(tempFile);
				if (image != null) {
					processBitmap(image);
					// processBitmap draws into a new bitmap, so the decoded one can be recycled
					// here.
					image.recycle();
				} else {
					LogCat.e(TAG, "loadImage: failed to decode image");
				}

				// The temp file and URI are released only after a successful result.
				clearTempFiles();
			}
		} else if (requestCode == 11) {
			// Photo from gallery
			if (resultCode == Activity.RESULT_OK) {
				userSetValue = true;

				Uri image = intent.getData();
				if (image != null) {

					// Reset first, so a failed EXIF read does not reuse an earlier orientation.
					orientation = ExifInterface.ORIENTATION_NORMAL;
					try {
						// The EXIF read uses the URI path as a file path; if it fails, orientation
						// stays normal.
						ExifInterface exif = new ExifInterface(image.getPath());
						orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						LogCat.v(TAG, "mOrientation: " + orientation);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// Passing true lets a permission failure start a permission request.
					tryLoadExternalImage(image, true);
				}
			}
		}
	}

	/**
	 * Opens the URI through the content resolver, decodes it and passes it to processBitmap.
	 * FileNotFoundException and SecurityException from the resolver reach the caller, and the
	 * stream is closed in every case.
	 */
	private void loadImageFromUri(Uri uri) throws FileNotFoundException {
		InputStream stream = null;
		try {
			stream = getContext().getContentResolver().openInputStream(uri);
			final Bitmap image = BitmapFactory.decodeStream(stream);
			if (image != null) {
				processBitmap(image);
				image.recycle();
			} else {
				LogCat.e(TAG, "loadImage: failed to decode image");
			}
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					LogCat.stackTrace(TAG, e);
				}
			}
		}
	}

	/**
	 * Returns a rotated copy and recycles source, so callers must use only the returned bitmap.
	 */
	private static Bitmap rotateBitmap(Bitmap source, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);

		Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		source.recycle();
		return rotatedBitmap;
	}

	private void processBitmap(Bitmap image) {
		// validate max dimension
		int height = 0, width = 0;
		// The target size comes from "width" and "height" in the field JSON. With neither set,
		// both become 512; with only one set, the other copies it, so width 300 alone gives
		// 300x300.
		JsonElement widthElement = getFieldModel().getJson().get("width");
		JsonElement heightElement = getFieldModel().getJson().get("height");
		if (!GsonProvider.isNull(widthElement)) {
			width = widthElement.getAsInt();
		}

		if (!GsonProvider.isNull(heightElement)) {
			height = heightElement.getAsInt();
		}

		if (width == 0 && height == 0) {
			height = width = 512;
		} else {
			if (width == 0) {
				width = height;
			} else if (height == 0) {
				height = width;
			}
		}

		// The old image is discarded before the new one is built.
		dataIsSource = false;
		if (bitmap != null) {
			bitmap.recycle();
		}
		imageData = null;

		// Only the plain 90, 180 and 270 degree rotations are applied; any other orientation value
		// leaves the image as it is.
		switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
			case ExifInterface.ORIENTATION_UNDEFINED:
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				image = rotateBitmap(image, 90);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				image = rotateBitmap(image, 180);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				image = rotateBitmap(image, 270);
				break;
		}

		// The scale factor is the larger of the two limit-to-size ratios, capped at 1 so images
		// are never enlarged. With 512x512 limits, a 2000x1000 image gives maxDimension 512,
		// maxDimensionSmall 512, factor max(0.256, 0.512) = 0.512 and a 1024x512 target; a 300x200
		// image gives factor 1.5, capped to 1, so it stays 300x200.
		int maxDimension = Math.min(height, image.getWidth());
		int maxDimensionSmall = Math.min(width, image.getWidth());
		final float imageWidth = image.getWidth();
		final float imageHeight = image.getHeight();
		final float factor = Math.max(maxDimensionSmall / imageWidth, maxDimension / imageHeight);
		final int target_WIDTH = (int) (imageWidth * (factor > 1 ? 1 : factor));
		final int target_HEIGHT = (int) (imageHeight * (factor > 1 ? 1 : factor));
		Bitmap target = Bitmap.createBitmap(target_WIDTH, target_HEIGHT, Bitmap.Config.ARGB_8888);

		target.setDensity(image.getDensity());
		Canvas canvas = new Canvas(target);
		// The target is filled with red first, so transparent pixels of the source show red. The
		// canvas is then scaled by the same capped factor, so the drawn image covers the target
		// exactly.
		canvas.drawColor(Color.RED);
		canvas.scale(factor > 1 ? 1 : factor, factor > 1 ? 1 : factor);
		canvas.drawBitmap(image, 0, 0, null);

		bitmap = target;
		imageViewStale = true;

		// Any processed image counts as a user change, so populateJson sends the bytes instead of
		// "keep".
		valueModified = true;
		resetValidation();
		updateView();
		getFieldView().refresh();
	}

	/**
	 * On a SecurityException the outcome depends on the permission state. If PermissionUtil does
	 * not report the permission, the error is only logged. If it is not granted and
	 * canRequestPermission is true, a rationale dialog is shown or the container is asked
	 * directly. If it is granted but loading still fails, a toast is shown.
	 */
	private void tryLoadExternalImage(Uri uri, boolean canRequestPermission) {
		try {
			loadImageFromUri(uri);
		} catch (FileNotFoundException e) {
			// A missing file is only logged.
			LogCat.stackTrace(TAG, e);
		} catch (SecurityException e) {
			LogCat.w(TAG, "tryLoadExternalImage: SecurityException");

			if (!PermissionUtil.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
				// permission not enabled
				LogCat.e(TAG, "tryLoadExternalImage: permission READ_EXTERNAL_STORAGE is not enabled");
			} else {
				if (!(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
					if (canRequestPermission) {
						if (getContainer().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
							// user has denied permission earlier
							selectedUri = null;
							// selectedUri was cleared just above, and PermissionGrantListener sets
							// it again only if the user confirms this dialog.
							new AlertDialog.Builder(getContext()).setTitle(R.string.tickeos_title_need_permission_storage).setMessage(R.string.tickeos_msg_permission_required_profilepicture).setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(R.string.dialog_set, new PermissionGrantListener(this, uri)).show();

						} else {
							selectedUri = uri;
							getContainer().notifyFieldPermissionRequired(Manifest.permission.READ_EXTERNAL_STORAGE);
						}
					}
				} else {
					LogCat.e(TAG, "tryLoadExternalImage: permission is enabled but load failed");
					Toast.makeText(getContext(), R.string.tickeos_msg_image_pick_permission_denied, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Recycles the bitmap and empties both forms. valueModified is set, but with no image
	 * populateJson writes nothing.
	 */
	public void clearImage() {
		if (bitmap != null) {
			bitmap.recycle();
		}

		imageData = null;
		bitmap = null;
		imageViewStale = true;
		valueModified = true;

		resetValidation();
		updateView();
		getFieldView().refresh();
	}

	/**
	 * Reads the contact's photo, asking for the high-resolution version, and passes it to
	 * processBitmap. A contact without a photo gives a null stream, which is turned into a
	 * FileNotFoundException for the caller.
	 */
	public void loadContactPhoto(Uri contactUri) throws FileNotFoundException {
		InputStream stream = null;
		try {
			stream = ContactsContract.Contacts.openContactPhotoInputStream(getContext().getContentResolver(), contactUri, true);

			if (stream == null) {
				throw new FileNotFoundException();
			}

			final Bitmap image = BitmapFactory.decodeStream(stream);
			if (image != null) {
				processBitmap(image);
				image.recycle();
			} else {
				LogCat.e(TAG, "loadImage: failed to decode image");
			}
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					LogCat.stackTrace(TAG, e);
				}
			}
		}
	}
}

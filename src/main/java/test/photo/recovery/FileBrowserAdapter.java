/*
 * List adapter for the file browser, where each item is a file name relative to RecoveryApp's
 * currentPath and resolvePath joins it into a full path. getView fills a recycled row with an icon
 * chosen by file type (a scaled-down bitmap for images), the name, an optional size and date, and
 * a checkbox whose state lives in checkedStates. Tapping a row reads the name back from the row's
 * title and resolves it. openFile then either lists that directory through
 * FileBrowserFragment.setList, after recording currentPath in pathHistory, or hands the file to
 * another app by MIME type.
 */
package test.photo.recovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public final class FileBrowserAdapter extends ArrayAdapter implements View.OnClickListener {

    Context context;

    // items in the listview
    ArrayList items;
    // listener to respond to actions
    FileBrowserFragment listener;
    // checked or unchecked files
    ArrayList selectedFiles;

    // indicates whether item at specified index is checked
    boolean[] checkedStates;

    /**
     * checkedStates gets one entry per item, sized here from the item count at construction, with
     * every entry starting unchecked.
     */
    public FileBrowserAdapter(Context context, ArrayList items, FileBrowserFragment listener) {

        super(context, R.layout.adapter_fb_listitem, items);

        this.context = context;
        this.items = items;
        this.listener = listener;

        selectedFiles = new ArrayList();
        checkedStates = new boolean[items.size()];

    }

    /**
     * Picks a BitmapFactory sample size from bounds already read into options. An image no larger
     * than 30 pixels on both sides gets 1; otherwise the size doubles while both halved sides,
     * divided by it, stay at least 30. For 400x300 the halves are 200 and 150: the checks at 1, 2
     * and 4 pass, at 8 they give 25 and 18, so 8 is returned and the decoded bitmap is about
     * 50x37.
     */
    private static int calculateSampleSize(BitmapFactory.Options options) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > 30 || width > 30) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width at least 30.
            while ((halfHeight / inSampleSize) >= 30
                    && (halfWidth / inSampleSize) >= 30) {

                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Joins a name onto currentPath, adding a separator only when currentPath has no trailing one:
     * /sdcard with a.jpg gives /sdcard/a.jpg, and / with a.jpg gives /a.jpg. The result is correct
     * only while currentPath is still the directory that was listed.
     */
    public static String resolvePath(String in) {

        if (!RecoveryApp.getInstance().currentPath.endsWith(File.separator)) {
            return RecoveryApp.getInstance().currentPath + File.separator + in;
        } else {
            return RecoveryApp.getInstance().currentPath + in;
        }

    }

    // decode file to bitmap
    private static Bitmap decodeThumbnail(String path) {

        // Decodes in two passes. The first reads only the bounds, which fills outWidth and
        // outHeight without allocating pixels; the second is the real decode at the chosen sample
        // size. Any exception is printed, and null is returned.
        Bitmap bitmap = null;

        try {

            // decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // decode with inSampleSize
            options.inSampleSize = calculateSampleSize(options);
            // Must be reset, or the second decode would again return only the bounds.
            options.inJustDecodeBounds = false;

            // decode final bitmap
            bitmap = BitmapFactory.decodeFile(path, options);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static File toFile(String in){
        return new File(resolvePath(in));
    }

    /**
     * Directories are browsed in place; any other file is sent out as an ACTION_VIEW intent with a
     * MIME type guessed from the extension of its name.
     */
    public final void openFile(File fileObj) {

        // remember the current path and open the directory
        if (fileObj.isDirectory()) {

            // Recorded before setList is called, so this entry is the directory the user is
            // leaving.
            RecoveryApp.getInstance().pathHistory.add(RecoveryApp.getInstance().currentPath);
            listener.setList(context, fileObj.getAbsolutePath());

        } else {

            // otherwise open with intent

            RecoveryApp.getInstance().log("Adapter_FB", "clicked: " + fileObj.getName());

            // get file extension from url
            String fileType = MimeTypeMap.getFileExtensionFromUrl(fileObj.getName());

            try {

                // get mime type from extension
                String mimeType = MimeTypeMap
                        .getSingleton()
                        .getMimeTypeFromExtension(fileType);

                // if no mime type is found set to catch all
                if (mimeType == null) {
                    mimeType = "*/*";
                }

                // create intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(fileObj), mimeType);

                // open file with intent
                context.startActivity(intent);

            } catch (Exception e) {

                // handle zip separately
                if (fileType.equals("zip")) {

                    RecoveryApp.getInstance().log("Adapter_FB", "Unable to open zip");

                    // alert user
                    RecoveryApp.getInstance().showMessage(AppStrings.getInstance().zipOpenError);

                } else {

                    // log
                    RecoveryApp.getInstance().log("Adapter_FB", "Unable to open file type");
                    // alert user
                    RecoveryApp.getInstance().showMessage(AppStrings.getInstance().fileOpenError);
                }

            }
        }
    }

    /**
     * Rows are reused. A new row is inflated and its views are cached in a FileViewHolder stored
     * as the tag; a recycled row takes its holder from the tag. In both cases the adapter itself
     * is the click listener.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View mView;
        FileViewHolder mHolder;

        try {

            // if view is new, create
            if (convertView == null) {

                mView = LayoutInflater.from(context).inflate(R.layout.adapter_fb_listitem, parent, false);

                mHolder = new FileViewHolder(this);
                mHolder.imageIcon = (ImageView) mView.findViewById(R.id.imageview_icon);
                mHolder.titleView = (TextView) mView.findViewById(R.id.textview_title);
                mHolder.sizeView = (TextView) mView.findViewById(R.id.textview_size);
                mHolder.dateView = (TextView) mView.findViewById(R.id.textview_date);
                mHolder.checkBox = (CheckBox) mView.findViewById(R.id.checkbox_check);

                // set holder as tag
                mView.setTag(mHolder);

                mView.setOnClickListener(this);


            // otherwise recycle
            } else {

                mView = convertView;
                mHolder = (FileViewHolder) mView.getTag();

                mView.setOnClickListener(this);
            }

            // file name at this position

            String fileName = (String) items.get(position);

            // Set before setChecked, because setChecked fires the current listener. A recycled
            // row's old listener would write this row's value into the old position's slot; with
            // the new listener set first, the callback only rewrites checkedStates[position] with
            // its own value.
            mHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));

            // set checkbox value from array
            mHolder.checkBox.setChecked(checkedStates[position]);


            // resolve file path
            File obj = null;

            try {
                // toFile builds on currentPath. A failure is printed and leaves obj null, so the
                // row is not filled below.
                obj = toFile(fileName);
            }
            catch (Exception e) {
                e.printStackTrace();
            }


            // An empty name or an unresolved file skips the icon, title and details, so the row
            // keeps whatever a recycled view showed.
            if(!fileName.equals("") && obj != null) {


                // set image
                if (obj.isDirectory()) {

                    mHolder.imageIcon.setImageResource(R.drawable.icon_folder);

                } else if (RecoveryApp.getInstance().isImage(obj)) {

                    try {
                        // Images are decoded on this call, scaled down by calculateSampleSize;
                        // decodeThumbnail catches its own exceptions and returns null.
                        mHolder.imageIcon.setImageBitmap(decodeThumbnail(obj.getAbsolutePath()));
                    } catch (Exception e) {
                        mHolder.imageIcon.setImageResource(R.drawable.filetype_png);
                        e.printStackTrace();
                    }

                } else if (RecoveryApp.getInstance().isVideo(obj)) {

                    mHolder.imageIcon.setImageResource(R.drawable.filetype_mp4);

                } else if (RecoveryApp.getInstance().isArchive(obj)) {

                    mHolder.imageIcon.setImageResource(R.drawable.filetype_zip);

                } else if (RecoveryApp.getInstance().isDocument(obj)) {

                    mHolder.imageIcon.setImageResource(R.drawable.filetype_doc);

                } else if (RecoveryApp.getInstance().isAudio(obj)) {

                    mHolder.imageIcon.setImageResource(R.drawable.filetype_mp3);

                } else {

                    mHolder.imageIcon.setImageResource(R.drawable.icon_ques);
                }

                // The title doubles as the row's key: onClick resolves the file from this text, so
                // it must stay the bare file name.
                mHolder.titleView.setText(fileName);

                // Set the size and date strings unless details are hidden
                if (!RecoveryApp.getInstance().hideFileDetails) {
                    mHolder.sizeView.setText(AppStrings.getInstance().sizeLabel + ": " + RecoveryApp.getInstance().getFileSize(obj));
                    mHolder.dateView.setText(AppStrings.getInstance().dateLabel + ": " + RecoveryApp.getInstance().getFileDate(obj));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mView;
    }

    /**
     * Counts the click with RecoveryApp, then rebuilds the file from the tapped row's title and
     * currentPath and opens it.
     */
    @Override
    public final void onClick(View view){

        RecoveryApp.getInstance().registerClick();

        FileViewHolder holder = (FileViewHolder) view.getTag();

        File file = toFile((String) holder.titleView.getText());

        openFile(file);
    }

}

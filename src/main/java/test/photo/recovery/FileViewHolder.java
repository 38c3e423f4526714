/*
 * Caches one file browser row's icon, title, size, date and checkbox views so that recycled rows
 * skip findViewById.
 */
package test.photo.recovery;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class FileViewHolder{

    final FileBrowserAdapter adapter;

    ImageView imageIcon;
    TextView  titleView;
    TextView  sizeView;
    TextView  dateView;
    CheckBox  checkBox;


    FileViewHolder(FileBrowserAdapter adapter){
        this.adapter = adapter;
    }
}

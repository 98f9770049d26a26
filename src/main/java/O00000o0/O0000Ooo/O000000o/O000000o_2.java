package O00000o0.O0000Ooo.O000000o;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A document tree granted through the storage access framework. */
public class O000000o_2 {
    private final Uri uri;

    private O000000o_2(Uri uri) {
        this.uri = uri;
    }

    /** The tree's root document. */
    public static O000000o_2 O000000o(Context context, Uri treeUri) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri)
                : DocumentsContract.getTreeDocumentId(treeUri);
        return new O000000o_2(DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    public Uri O000000o() {
        return uri;
    }
}

package app.inputconnection;

import android.os.Bundle;

import app.inputcontent.ContentInfoWrapper;

/** Told when a keyboard commits rich content. */
public interface CommitContentListener {
    boolean onCommitContent(ContentInfoWrapper info, int flags, Bundle bundle);
}

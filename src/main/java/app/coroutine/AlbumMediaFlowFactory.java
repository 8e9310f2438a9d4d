/*
 * Builds a MediaFilesQuery over the media_files table for one album each time invoke() runs, using
 * the syncManager's mediaFileDao. kind 0 selects every row of albumName; any other kind keeps only
 * rows whose mediaType is 'VIDEO'. Both sort by dateModified descending and then by id descending,
 * so rows with equal times still have a fixed order. Each query gets media_files as its table
 * list.
 */
package app.coroutine;

import app.content.actions.AlbumNameBinder;
import app.content.actions.MediaFileRepository;
import app.content.actions.MediaFilesQuery;

import kotlin.jvm.functions.Function0;

import sqlquery.BoundQuery;

public final class AlbumMediaFlowFactory implements Function0 {
    public final int kind;
    public final String albumName;
    public final MediaSyncManager syncManager;

    public AlbumMediaFlowFactory(MediaSyncManager syncManager, String albumName, int kind) {
        this.kind = kind;
        this.syncManager = syncManager;
        this.albumName = albumName;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MediaFileRepository mediaFileRepository = (MediaFileRepository) this.syncManager.mediaFileDao;
                // getClass() throws NullPointerException when mediaFileDao is null, before any
                // query is built.
                mediaFileRepository.getClass();
                // albumName is not put into the SQL text. It goes to AlbumNameBinder together with
                // the single ? placeholder.
                BoundQuery query = new BoundQuery("SELECT * FROM media_files WHERE albumName = ? ORDER BY dateModified DESC, id DESC",
                        new AlbumNameBinder(this.albumName, 0));
                return new MediaFilesQuery(mediaFileRepository, query, mediaFileRepository.database, new String[]{"media_files"}, 1);
            default:
                MediaFileRepository mediaFileRepository2 = (MediaFileRepository) this.syncManager.mediaFileDao;
                mediaFileRepository2.getClass();
                BoundQuery query2 = new BoundQuery("SELECT * FROM media_files WHERE mediaType = 'VIDEO' AND albumName = ? ORDER BY dateModified DESC, id DESC",
                        new AlbumNameBinder(this.albumName, 1));
                return new MediaFilesQuery(mediaFileRepository2, query2, mediaFileRepository2.database, new String[]{"media_files"}, 3);
        }
    }
}

/*
 * Reads rows of the saved_content table into lists of SavedContentEntity, and queryKind picks
 * which of eight SQL queries invoke runs against the SQLiteConnection it receives. Every query
 * takes the same path. It prepares the statement, resolves each column's index by name once, then
 * steps through the rows. Nullable cells become null and text codes become enums through
 * SavedContentRepository's static converters, and a finally block closes the cursor. Kinds 3 to 6
 * go to private helpers, while kinds 0, 1, 2 and every other value run inline in the switch, and
 * sneakyThrow lets checked exceptions escape invoke unwrapped.
 */
package app.content.actions;

import java.util.ArrayList;

import app.content.model.ContentStatus;
import app.content.model.ContentType;
import app.content.model.SavedContentEntity;
import app.content.model.ServiceType;
import androidx.sqlite.SQLiteConnection;
import db.RowCursor;
import kotlin.jvm.functions.Function1;
import util.ArgEncoder;

/**
 * An instance holds one fixed query choice in final fields, so each invoke call on the same object
 * runs the same SQL and builds a fresh list. The result is typed as Object through the raw
 * Function1, but every branch returns an ArrayList of SavedContentEntity.
 */
public final class SavedContentQuery implements Function1 {
    /**
     * Selects the query in invoke: 0 active AI_VIDEO videos, 1 rows with a preset or theme id, 2
     * active images, 3 every row, 4 active video upscales, 5 all images, 6 all video upscales. Any
     * other value, negative ones included, falls to the default AI_VIDEO query with no status
     * filter.
     */
    public final int queryKind;
    /**
     * Only touched through getClass() at the start of each query. The row converters are static
     * and are reached through the class name, not through this instance.
     */
    public final SavedContentRepository repository;

    /**
     * Nothing checks queryKind here, so an out-of-range value is accepted and only decides the
     * branch later, when invoke runs.
     */
    public SavedContentQuery(SavedContentRepository repository, int queryKind) {
        this.queryKind = queryKind;
        this.repository = repository;
    }

    /**
     * Returns upscale jobs that are still in flight, newest first, and is reached from invoke when
     * queryKind is 4. Its declared checked exceptions are absorbed by the catch in invoke, which
     * rethrows them unchanged.
     */
    private final Object queryActiveVideoUpscales(Object objDB) throws Exception {
        SQLiteConnection database = (SQLiteConnection) objDB;
        // The returned Class is discarded. The only effect of this call is the
        // NullPointerException it raises when repository is null, before any SQL is prepared.
        this.repository.getClass();
        // Six status strings count as active, and a row with any other currentStatus, or a NULL
        // one, fails the IN test and is left out. The leading newlines and indentation are plain
        // whitespace to SQLite. For rows dated 300, 100 and 200, the list comes back as 300, 200,
        // 100.
        RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'VIDEO'\n        AND serviceType = 'VIDEO_UPSCALE'\n        AND currentStatus IN ('StartUploading', 'Uploading', 'ServerProcessing', 'StatusChecking', 'Downloading', 'AwaitingRetry')\n        ORDER BY date DESC\n    ");
        // The try starts right after prepare, so a failure in any column lookup or row conversion
        // still reaches the close in finally.
        try {
            // All 23 indexes are resolved once, before the first step, so the row loop reads by
            // position instead of looking up a name for every cell. Under SELECT *, positions
            // follow the table's own column order, and looking them up by name keeps the reads
            // correct whatever that order is.
            int idIndex = ArgEncoder.columnIndex(cursor, "id");
            int dateIndex = ArgEncoder.columnIndex(cursor, "date");
            int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
            int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
            int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
            int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
            int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
            int typeIndex = ArgEncoder.columnIndex(cursor, "type");
            int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
            int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
            int modelIndex = ArgEncoder.columnIndex(cursor, "model");
            int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
            int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
            int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
            int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
            int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
            int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
            int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
            int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
            int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
            int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
            int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
            int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
            // Starts empty and stays empty when no row matches, so the method then returns an
            // empty list rather than null.
            ArrayList result = new ArrayList();
            // The loop runs while step reports another row. Each row yields exactly one entity,
            // appended in cursor order, so the list keeps the ORDER BY order.
            while (cursor.step()) {
                // id and date are read without an isNull test, so this mapping treats them as
                // always present.
                long id = cursor.getLong(idIndex);
                long date = cursor.getLong(dateIndex);
                // Nullable text columns are tested with isNull first and become Java null. Only
                // non-null cells are read with getText.
                String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                // currentStatus and type go straight to the repository's static converters without
                // an isNull test. Handling of an unknown code is left to the converter, and
                // anything it throws still passes through the finally that closes the cursor.
                ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                // Nullable integer columns are boxed, so a NULL cell stays distinct from a stored
                // 0.
                Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                // Flags are stored as integers. 0 gives false and any other value that survives
                // the int cast gives true, so 1 and 2 both map to true. The cast keeps only the
                // low 32 bits, so a stored 4294967296 becomes 0 and maps to false.
                boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                // The converter runs only for non-null cells, so a NULL serviceType gives a null
                // field without calling toServiceType. Every row here matched serviceType =
                // 'VIDEO_UPSCALE', so in this query the cell is never NULL.
                ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                // The 64-bit value is narrowed to int before boxing, and values above
                // Integer.MAX_VALUE wrap. For example, a stored 3000000000 becomes -1294967296.
                Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                // The 23 arguments must stay in the constructor's parameter order. Many neighbours
                // share a type, so swapping two String, two Long or two boolean arguments still
                // compiles but stores values in the wrong fields.
                result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
            }
            // The list is returned from inside the try, and the finally still runs, closing the
            // cursor before the caller receives the result.
            return result;
        } finally {
            // Releases the prepared statement whether the method returns normally or throws.
            cursor.close();
        }
    }

    /**
     * Reached from invoke when queryKind is 3. The statement has no WHERE and no ORDER BY, so it
     * returns every row of saved_content in an order SQL leaves unspecified.
     */
    private final Object queryAllContent(Object objDB) throws Exception {
        SQLiteConnection database = (SQLiteConnection) objDB;
        this.repository.getClass();
        // With no filter, the list size equals the table's row count, and every stored row goes
        // through the per-column conversion below.
        RowCursor cursor = database.prepare("SELECT * FROM saved_content");
        try {
            // Each of the eight query bodies repeats its own copy of these name lookups and row
            // reads, so renaming or adding a column means editing every copy and the entity
            // constructor call in each.
            int idIndex = ArgEncoder.columnIndex(cursor, "id");
            int dateIndex = ArgEncoder.columnIndex(cursor, "date");
            int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
            int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
            int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
            int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
            int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
            int typeIndex = ArgEncoder.columnIndex(cursor, "type");
            int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
            int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
            int modelIndex = ArgEncoder.columnIndex(cursor, "model");
            int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
            int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
            int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
            int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
            int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
            int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
            int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
            int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
            int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
            int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
            int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
            int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
            // An empty table gives no row to step to, and the method returns this list empty.
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                long id = cursor.getLong(idIndex);
                long date = cursor.getLong(dateIndex);
                String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                // In this full-table read every stored status code reaches toContentStatus,
                // including codes outside the six active ones that the filtered queries never pass
                // to it.
                ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                // Narrowed like presetBoostCost, so a stored duration above 2147483647 wraps to a
                // negative Integer.
                Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
            }
            return result;
        } finally {
            // Runs after the return value is computed, and also when a converter throws partway
            // through the table.
            cursor.close();
        }
    }

    /**
     * Reached from invoke when queryKind is 5. Unlike kind 2, it applies no status filter, so
     * images in every state come back, newest date first.
     */
    private final Object queryImages(Object objDB) throws Exception {
        SQLiteConnection database = (SQLiteConnection) objDB;
        this.repository.getClass();
        // Only the type column is filtered. serviceType may hold any value or be NULL for these
        // rows, so the isNull test on it decides whether toServiceType is called.
        RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'IMAGE'\n        ORDER BY date DESC\n    ");
        try {
            int idIndex = ArgEncoder.columnIndex(cursor, "id");
            int dateIndex = ArgEncoder.columnIndex(cursor, "date");
            int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
            int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
            int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
            int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
            int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
            int typeIndex = ArgEncoder.columnIndex(cursor, "type");
            int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
            int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
            int modelIndex = ArgEncoder.columnIndex(cursor, "model");
            int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
            int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
            int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
            int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
            int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
            int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
            int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
            int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
            int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
            int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
            int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
            int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
            ArrayList result = new ArrayList();
            // Rows with equal date values have no defined relative order, because the ORDER BY has
            // no second key.
            while (cursor.step()) {
                long id = cursor.getLong(idIndex);
                long date = cursor.getLong(dateIndex);
                String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                // Every row here reads the IMAGE code, because the WHERE clause admits no other
                // type text.
                ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                // Unlike the upscale and AI_VIDEO queries, this one can meet NULL serviceType
                // cells, which then give a null field.
                ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
            }
            // An empty list here means no IMAGE rows exist at all, in any status.
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reached from invoke when queryKind is 6. It uses the same filter as kind 4 minus the status
     * test, so it also returns upscales whose currentStatus is not one of the six active values.
     */
    private final Object queryVideoUpscales(Object objDB) throws Exception {
        SQLiteConnection database = (SQLiteConnection) objDB;
        this.repository.getClass();
        // Both conditions must hold, so a VIDEO row with another serviceType, or a VIDEO_UPSCALE
        // row with another type, is excluded.
        RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'VIDEO'\n        AND serviceType = 'VIDEO_UPSCALE'\n        ORDER BY date DESC\n    ");
        try {
            int idIndex = ArgEncoder.columnIndex(cursor, "id");
            int dateIndex = ArgEncoder.columnIndex(cursor, "date");
            int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
            int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
            int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
            int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
            int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
            int typeIndex = ArgEncoder.columnIndex(cursor, "type");
            int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
            int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
            int modelIndex = ArgEncoder.columnIndex(cursor, "model");
            int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
            int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
            int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
            int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
            int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
            int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
            int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
            int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
            int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
            int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
            int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
            int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
            ArrayList result = new ArrayList();
            while (cursor.step()) {
                long id = cursor.getLong(idIndex);
                long date = cursor.getLong(dateIndex);
                String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                // Any stored status code can reach the converter from this query, not only the
                // active ones.
                ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                // Always the VIDEO_UPSCALE code in this query, since the WHERE clause requires it.
                ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
            }
            return result;
        } finally {
            // Closed before any exception leaves the helper and reaches the catch in invoke.
            cursor.close();
        }
    }

    /**
     * Function1.invoke declares no checked exceptions, yet preparing and reading may throw them.
     * Everything thrown inside the try is caught below and passed on unchanged, and objDB must be
     * a SQLiteConnection or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object objDB) {
        // Every case returns from inside this try, so no case falls through to the next and no
        // code runs after the switch.
        try {
            // queryKind is final, so every call on this instance takes the same branch.
            switch (this.queryKind) {
                // Kind 0 returns AI_VIDEO jobs whose status is still one of the six active values,
                // newest first. It is the AI_VIDEO counterpart of queryActiveVideoUpscales.
                case 0: {
                    SQLiteConnection database = (SQLiteConnection) objDB;
                    this.repository.getClass();
                    // The same six-status list is spelled out in kinds 0, 2 and 4, so adding or
                    // removing an active status means editing all three strings.
                    RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'VIDEO'\n        AND serviceType = 'AI_VIDEO'\n        AND currentStatus IN ('StartUploading', 'Uploading', 'ServerProcessing', 'StatusChecking', 'Downloading', 'AwaitingRetry')\n        ORDER BY date DESC\n    ");
                    try {
                        // Each invoke prepares a new statement and resolves these indexes again,
                        // so nothing is cached between calls.
                        int idIndex = ArgEncoder.columnIndex(cursor, "id");
                        int dateIndex = ArgEncoder.columnIndex(cursor, "date");
                        int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
                        int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
                        int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
                        int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
                        int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
                        int typeIndex = ArgEncoder.columnIndex(cursor, "type");
                        int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
                        int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
                        int modelIndex = ArgEncoder.columnIndex(cursor, "model");
                        int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
                        int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
                        int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
                        int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
                        int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
                        int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
                        int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
                        int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
                        int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
                        int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
                        int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
                        int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
                        ArrayList result = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long date = cursor.getLong(dateIndex);
                            String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                            String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                            String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                            String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                            // Only the six active status codes reach toContentStatus from this
                            // query, since the IN list admits no other text.
                            ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                            ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                            String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                            String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                            String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                            Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                            Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                            boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                            // On every row of this query this reads the AI_VIDEO code, because the
                            // WHERE clause requires it.
                            ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                            String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                            String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                            String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                            String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                            Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                            boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                            boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                            Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                            result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
                        }
                        return result;
                    } finally {
                        // This inner finally runs before any exception reaches the outer catch, so
                        // a rethrown error never leaves this statement open.
                        cursor.close();
                    }
                }
                // Kind 1 returns rows linked to a preset, a theme, or both. There is no ORDER BY,
                // so the row order is unspecified.
                case 1: {
                    SQLiteConnection database = (SQLiteConnection) objDB;
                    this.repository.getClass();
                    // Only rows with both columns NULL are left out. A row with both set matches
                    // once and appears once.
                    RowCursor cursor = database.prepare("SELECT * FROM saved_content WHERE presetId IS NOT NULL OR themeId IS NOT NULL");
                    try {
                        int idIndex = ArgEncoder.columnIndex(cursor, "id");
                        int dateIndex = ArgEncoder.columnIndex(cursor, "date");
                        int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
                        int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
                        int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
                        int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
                        int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
                        int typeIndex = ArgEncoder.columnIndex(cursor, "type");
                        int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
                        int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
                        int modelIndex = ArgEncoder.columnIndex(cursor, "model");
                        int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
                        int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
                        int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
                        int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
                        int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
                        int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
                        int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
                        int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
                        int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
                        int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
                        int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
                        int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
                        ArrayList result = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long date = cursor.getLong(dateIndex);
                            String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                            String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                            String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                            String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                            ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                            ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                            String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                            String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                            String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                            // By the WHERE clause, at least one of presetId and themeId read here
                            // is non-null on every returned row, and either one may still be null.
                            Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                            Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                            boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                            ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                            String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                            String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                            String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                            String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                            Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                            boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                            boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                            Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                            result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
                        }
                        // With no linked rows, the list comes back empty rather than null.
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
                // Kind 2 returns images still in one of the six active states, newest first. Kind
                // 5 returns all images regardless of status.
                case 2: {
                    SQLiteConnection database = (SQLiteConnection) objDB;
                    this.repository.getClass();
                    // There is no serviceType condition, so active images of any service type, or
                    // with none, are included.
                    RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'IMAGE'\n        AND currentStatus IN ('StartUploading', 'Uploading', 'ServerProcessing', 'StatusChecking', 'Downloading', 'AwaitingRetry')\n        ORDER BY date DESC\n    ");
                    try {
                        int idIndex = ArgEncoder.columnIndex(cursor, "id");
                        int dateIndex = ArgEncoder.columnIndex(cursor, "date");
                        int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
                        int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
                        int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
                        int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
                        int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
                        int typeIndex = ArgEncoder.columnIndex(cursor, "type");
                        int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
                        int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
                        int modelIndex = ArgEncoder.columnIndex(cursor, "model");
                        int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
                        int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
                        int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
                        int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
                        int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
                        int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
                        int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
                        int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
                        int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
                        int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
                        int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
                        int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
                        ArrayList result = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long date = cursor.getLong(dateIndex);
                            String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                            String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                            String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                            String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                            // As in kinds 0 and 4, only the six active status codes reach the
                            // converter here.
                            ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                            ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                            String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                            String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                            String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                            Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                            Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                            boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                            // serviceType can be NULL for images, giving a null field without
                            // calling the converter.
                            ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                            String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                            String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                            String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                            String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                            Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                            boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                            boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                            Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                            result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
                // Kinds 3 to 6 run in private helpers, and their results are returned unchanged.
                // Their checked exceptions land in the same catch as the inline cases.
                case 3:
                    return queryAllContent(objDB);
                case 4:
                    return queryActiveVideoUpscales(objDB);
                case 5:
                    return queryImages(objDB);
                case 6:
                    return queryVideoUpscales(objDB);
                // default takes every value not listed, so 7, -1 or Integer.MAX_VALUE all run this
                // AI_VIDEO query with no status filter, newest first.
                default: {
                    SQLiteConnection database = (SQLiteConnection) objDB;
                    this.repository.getClass();
                    // The AI_VIDEO counterpart of queryVideoUpscales. Kind 0 narrows the same
                    // filter to the six active statuses.
                    RowCursor cursor = database.prepare("\n        SELECT * FROM saved_content\n        WHERE type = 'VIDEO'\n        AND serviceType = 'AI_VIDEO'\n        ORDER BY date DESC\n    ");
                    try {
                        int idIndex = ArgEncoder.columnIndex(cursor, "id");
                        int dateIndex = ArgEncoder.columnIndex(cursor, "date");
                        int remoteIdIndex = ArgEncoder.columnIndex(cursor, "remoteId");
                        int firstContentPathIndex = ArgEncoder.columnIndex(cursor, "firstContentPath");
                        int secondContentPathIndex = ArgEncoder.columnIndex(cursor, "secondContentPath");
                        int resultPathIndex = ArgEncoder.columnIndex(cursor, "resultPath");
                        int currentStatusIndex = ArgEncoder.columnIndex(cursor, "currentStatus");
                        int typeIndex = ArgEncoder.columnIndex(cursor, "type");
                        int promptIdIndex = ArgEncoder.columnIndex(cursor, "promptId");
                        int promptIndex = ArgEncoder.columnIndex(cursor, "prompt");
                        int modelIndex = ArgEncoder.columnIndex(cursor, "model");
                        int presetIdIndex = ArgEncoder.columnIndex(cursor, "presetId");
                        int themeIdIndex = ArgEncoder.columnIndex(cursor, "themeId");
                        int wasViewedIndex = ArgEncoder.columnIndex(cursor, "wasViewed");
                        int serviceTypeIndex = ArgEncoder.columnIndex(cursor, "serviceType");
                        int localTransformationIdIndex = ArgEncoder.columnIndex(cursor, "localTransformationId");
                        int requestIdIndex = ArgEncoder.columnIndex(cursor, "requestId");
                        int presetNameIndex = ArgEncoder.columnIndex(cursor, "presetName");
                        int presetThemeNameIndex = ArgEncoder.columnIndex(cursor, "presetThemeName");
                        int presetBoostCostIndex = ArgEncoder.columnIndex(cursor, "presetBoostCost");
                        int isDismissedIndex = ArgEncoder.columnIndex(cursor, "isDismissed");
                        int isRegenerationIndex = ArgEncoder.columnIndex(cursor, "isRegeneration");
                        int estimatedDurationMsIndex = ArgEncoder.columnIndex(cursor, "estimatedDurationMs");
                        ArrayList result = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long date = cursor.getLong(dateIndex);
                            String remoteId = cursor.isNull(remoteIdIndex) ? null : cursor.getText(remoteIdIndex);
                            String firstContentPath = cursor.isNull(firstContentPathIndex) ? null : cursor.getText(firstContentPathIndex);
                            String secondContentPath = cursor.isNull(secondContentPathIndex) ? null : cursor.getText(secondContentPathIndex);
                            String resultPath = cursor.isNull(resultPathIndex) ? null : cursor.getText(resultPathIndex);
                            // Any stored status code can reach the converter here, active or not.
                            ContentStatus currentStatus = SavedContentRepository.toContentStatus(cursor.getText(currentStatusIndex));
                            ContentType type = SavedContentRepository.toContentType(cursor.getText(typeIndex));
                            String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getText(promptIdIndex);
                            String prompt = cursor.isNull(promptIndex) ? null : cursor.getText(promptIndex);
                            String model = cursor.isNull(modelIndex) ? null : cursor.getText(modelIndex);
                            Long presetId = cursor.isNull(presetIdIndex) ? null : Long.valueOf(cursor.getLong(presetIdIndex));
                            Long themeId = cursor.isNull(themeIdIndex) ? null : Long.valueOf(cursor.getLong(themeIdIndex));
                            boolean wasViewed = ((int) cursor.getLong(wasViewedIndex)) != 0;
                            // Non-null on every row of this query, because the WHERE clause
                            // requires serviceType = 'AI_VIDEO'.
                            ServiceType serviceType = cursor.isNull(serviceTypeIndex) ? null : SavedContentRepository.toServiceType(cursor.getText(serviceTypeIndex));
                            String localTransformationId = cursor.isNull(localTransformationIdIndex) ? null : cursor.getText(localTransformationIdIndex);
                            String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getText(requestIdIndex);
                            String presetName = cursor.isNull(presetNameIndex) ? null : cursor.getText(presetNameIndex);
                            String presetThemeName = cursor.isNull(presetThemeNameIndex) ? null : cursor.getText(presetThemeNameIndex);
                            Integer presetBoostCost = cursor.isNull(presetBoostCostIndex) ? null : Integer.valueOf((int) cursor.getLong(presetBoostCostIndex));
                            boolean isDismissed = ((int) cursor.getLong(isDismissedIndex)) != 0;
                            boolean isRegeneration = ((int) cursor.getLong(isRegenerationIndex)) != 0;
                            Integer estimatedDurationMs = cursor.isNull(estimatedDurationMsIndex) ? null : Integer.valueOf((int) cursor.getLong(estimatedDurationMsIndex));
                            result.add(new SavedContentEntity(id, date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs));
                        }
                        // The list may hold finished and active jobs together, ordered only by
                        // date.
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword lets the compiler treat this path as
            // ending, so invoke needs no return statement after the try.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and a cast to a type variable is
        // unchecked after erasure. The cast therefore never fails at run time, and the original
        // throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}

package app.cache5;

import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import java.util.ArrayList;
import java.util.Iterator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMapper {

    public static final Converter converter = new Converter();

    public static final class Converter {
        @Nullable
        public final ArrayList<CleanItem> copyAll(@Nullable ArrayList<CleanItem> list) {
            if (list == null) return null;
            ArrayList<CleanItem> copiedList = new ArrayList<CleanItem>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                CleanItem it = (CleanItem) next;
                CleanItem scanItem = new CleanItem();
                scanItem.setId(it.getId());
                scanItem.setTags(it.getTags());
                scanItem.setDescription(it.getDescription());
                scanItem.setTitle(it.getTitle());
                scanItem.setParentPath(it.getParentPath());
                scanItem.setUri(it.getUri());
                scanItem.setLastModified(it.getLastModified());
                scanItem.setDisplayName(it.getDisplayName());
                scanItem.setFileType(it.getFileType());
                // Children always end up as a list, empty when the source has none, unlike copy,
                // which leaves them unset.
                ArrayList<ScanItem> children = new ArrayList<>();
                Iterable childItems = it.getChildren();
                if (childItems != null) {
                    Iterator childIterator = childItems.iterator();
                    while (childIterator.hasNext()) {
                        Object child = childIterator.next();
                        ScanItem cdr = (ScanItem) child;
                        // Each child is rebuilt through copy, so the subtree is made of new
                        // ScanItem objects down to the leaves.
                        children.add(converter.copy(cdr));
                    }
                }

                scanItem.setChildren(children);
                copiedList.add(scanItem);
            }
            return copiedList;
        }

        @NotNull
        public final ScanItem copy(@NotNull ScanItem it) {
            ScanItem scanItem = new ScanItem();
            scanItem.setPath(it.getPath());
            scanItem.setName(it.getName());
            scanItem.setType(it.getType());
            scanItem.setExtension(it.getExtension());
            scanItem.setSize(it.getSize());
            scanItem.setCount(it.getCount());
            scanItem.setFlags(it.getFlags());
            scanItem.setOffset(it.getOffset());
            scanItem.setHash(it.getHash());
            scanItem.setLevel(it.getLevel());
            scanItem.setOrder(it.getOrder());
            scanItem.setIndex(it.getIndex());
            scanItem.setTime(it.getTime());
            scanItem.setDepth(it.getDepth());
            scanItem.setOwner(it.getOwner());
            scanItem.setGroup(it.getGroup());
            scanItem.setMode(it.getMode());
            // A null children list is not set on the copy, so it keeps a new ScanItem's default.
            if (it.getChildren() != null) {
                ArrayList<ScanItem> copiedChildren = new ArrayList<>();
                Iterable subitems = it.getChildren();
                Iterator subIterator = subitems.iterator();
                while (subIterator.hasNext()) {
                    Object next = subIterator.next();
                    ScanItem subItem = (ScanItem) next;
                    copiedChildren.add(converter.copy(subItem));
                }
                scanItem.setChildren(copiedChildren);
            }
            scanItem.setHidden(it.getHidden());
            scanItem.setLocked(it.getLocked());
            scanItem.setParent(it.getParent());
            scanItem.setMime(it.getMime());
            scanItem.setTag(it.getTag());
            scanItem.setSource(it.getSource());
            scanItem.setTarget(it.getTarget());
            scanItem.setCreated(it.getCreated());
            scanItem.setModified(it.getModified());
            scanItem.setAccessed(it.getAccessed());
            scanItem.setChecksum(it.getChecksum());
            scanItem.setVolume(it.getVolume());
            scanItem.setStorage(it.getStorage());
            scanItem.setLabel(it.getLabel());
            scanItem.setFormat(it.getFormat());
            scanItem.setVersion(it.getVersion());
            scanItem.setStatus(it.getStatus());
            scanItem.setComment(it.getComment());
            scanItem.setCategory(it.getCategory());
            scanItem.setRank(it.getRank());
            scanItem.setScore(it.getScore());
            scanItem.setReason(it.getReason());
            scanItem.setError(it.getError());
            scanItem.setExtra(it.getExtra());
            return scanItem;
        }

    }
}

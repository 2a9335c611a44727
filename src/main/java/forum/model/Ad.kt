/*
 * Holds one ad record as twelve read-only values and gives it value-based equality, hashing and a
 * multi-line text form. The constructor copies its parameters into properties of the same names.
 * equals, hashCode and toString each read all twelve, so two Ads built from the same values
 * compare equal and hash alike.
 */
package forum.model

class Ad(
    active: Boolean,
    admobUnitId: String,
    created: Int,
    createdDate: String,
    height: Int,
    id: Int,
    name: String,
    os: String,
    position: Int,
    positionName: String,
    repeatEach: Int,
    type: String
) {
    val active: Boolean
    val admobUnitId: String
    val created: Int
    val createdDate: String
    val height: Int
    val id: Int
    val name: String
    val os: String
    val position: Int
    val positionName: String
    val repeatEach: Int
    val type: String

    /**
     * Each constructor parameter shadows the property of the same name, so `this.` is needed on
     * the left to assign the property; without it the `val` would stay unassigned and the class
     * would not compile.
     */
    init {
        this.active = active
        this.admobUnitId = admobUnitId
        this.created = created
        this.createdDate = createdDate
        this.height = height
        this.id = id
        this.name = name
        this.os = os
        this.position = position
        this.positionName = positionName
        this.repeatEach = repeatEach
        this.type = type
    }

    override fun toString(): String {
        // trimMargin strips each line up to and including its leading `|` and drops the blank
        // first and last lines, so the text starts with "Ad [" and each field sits on its own
        // line, indented by two spaces.
        return """
            |Ad [
            |  active: $active
            |  admobUnitId: $admobUnitId
            |  created: $created
            |  createdDate: $createdDate
            |  height: $height
            |  id: $id
            |  name: $name
            |  os: $os
            |  position: $position
            |  positionName: $positionName
            |  repeatEach: $repeatEach
            |  type: $type
            |]
            """.trimMargin()
    }

    /**
     * Compares every one of the twelve properties, with String fields compared by content; the
     * first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ad) return false

        if (active != other.active) return false
        if (admobUnitId != other.admobUnitId) return false
        if (created != other.created) return false
        if (createdDate != other.createdDate) return false
        if (height != other.height) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (os != other.os) return false
        if (position != other.position) return false
        if (positionName != other.positionName) return false
        if (repeatEach != other.repeatEach) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal Ads always give
     * equal hashes, and Int overflow simply wraps. For example, active=true starts result at 1,
     * and the next step gives 31 + admobUnitId.hashCode().
     */
    override fun hashCode(): Int {
        var result = if (active) 1 else 0
        result = 31 * result + admobUnitId.hashCode()
        result = 31 * result + created
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + height
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + os.hashCode()
        result = 31 * result + position
        result = 31 * result + positionName.hashCode()
        result = 31 * result + repeatEach
        result = 31 * result + type.hashCode()
        return result
    }
}

package regex

/**
 * Returns the group with the specified [name], or throws [UnsupportedOperationException]
 * if this collection does not support retrieving groups by name.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Only collections that also implement MatchNamedGroupCollection support lookup by name;
    // others throw.
    val namedGroups = this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
